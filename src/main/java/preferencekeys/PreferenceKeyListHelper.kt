package preferencekeys

import app.prefs.country.CountryProfileItems
import preferencemigration.PreferenceKey
import preferencemigration.PreferenceValueType

object PreferenceKeyListHelper {
    /** Adds the preference [key] of [type] to [keys]. */
    @JvmStatic
    fun addKey(key: String, type: PreferenceValueType, keys: MutableList<PreferenceKey>) = CountryProfileItems.add(key, type, keys)
}
