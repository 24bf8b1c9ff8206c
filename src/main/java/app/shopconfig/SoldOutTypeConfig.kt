/*
 * Stores the sold-out type as an Int code in its own preferences file, defaulting to
 * OUT_OF_STOCK's code 0. Callers get the enum back by matching SoldOutStatus.value themselves,
 * since its companion offers no lookup.
 */
package app.shopconfig

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.internal.StabilityInferred
import app.preference.PreferenceProperty

@StabilityInferred(parameters = 0)
class SoldOutTypeConfig(context: Context) {
    private var prefsLazy = lazy { context.getSharedPreferences("com.torlanix.soldouttpye", Context.MODE_PRIVATE) }
    private val prefs: SharedPreferences
        get() = prefsLazy.value

    /**
     * The key is read as spelled, so renaming it loses stored values.
     */
    var soldOutType by PreferenceProperty(prefs, "com.torlanix.soldouttpye.soldouttpye", SoldOutStatus.OUT_OF_STOCK.value)
}
