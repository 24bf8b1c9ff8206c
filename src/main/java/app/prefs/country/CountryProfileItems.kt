package app.prefs.country

import app.prefs.migration.PreferenceItem
import app.prefs.migration.PreferenceType

object CountryProfileItems {
    /** Adds the country profile preference [key] of [type] to [items]. */
    @JvmStatic
    fun add(key: String, type: PreferenceType, items: MutableList<PreferenceItem>) {
        items.add(PreferenceItem(key, type))
    }
}
