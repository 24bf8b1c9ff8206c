/*
 * Stores one switch, isEnableAddMultipleQuantities, in the SKU preferences file; it reads false
 * until written, and the file opens at construction.
 */
package app.shopconfig

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import app.preference.PreferenceProperty

@StabilityInferred(parameters = 0)
class SkuConfig(context: Context) {
    private var prefs = lazy { context.getSharedPreferences("com.torlanix.sku.config", Context.MODE_PRIVATE) }

    var isEnableAddMultipleQuantities by PreferenceProperty(prefs.value, "com.torlanix.is.enabled.add.multiple.quantities", false)
}
