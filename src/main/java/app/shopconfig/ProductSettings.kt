/*
 * Stores product and shop feature switches in one app setting preferences file, each property read
 * and written through PreferenceProperty under its own key. The file is opened while the object is
 * built, since each delegate is handed prefs at construction.
 */
package app.shopconfig

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.internal.StabilityInferred
import app.preference.PreferenceProperty

@StabilityInferred(parameters = 0)
class ProductSettings(private val appContext: Context) {
    private var prefsLazy = lazy { appContext.getSharedPreferences("com.torlanix.appsetting.key", Context.MODE_PRIVATE) }

    private val prefs: SharedPreferences
        get() = prefsLazy.value

    /**
     * Unset keys read as false for every Boolean switch here, so each feature stays off until a
     * value is written.
     */
    var isEnableBackInStockAlert by PreferenceProperty(prefs, "com.torlanix.appsetting.isenablebackinstock.key", false)

    var isEnabledMultiLayerCategory by PreferenceProperty(prefs, "com.torlanix.appsetting.isEnabledMultiLayerCategory", false)

    var isEnableCmsInlineModuleType: Boolean by PreferenceProperty(prefs, "com.torlanix.appsetting.enablecmsinlinemoduletype.key", false)

    /** The shop takes catering reservations and takeout/delivery orders. */
    var isCateringReservationEnabled: Boolean by PreferenceProperty(prefs, "com.torlanix.appsetting.catering.reservation.enable", false)

    var isEnableStampPoint: Boolean by PreferenceProperty(prefs, "com.torlanix.appsetting.stamp.point.enable", false)

    /**
     * 是否需要總是更新會員條碼
     */
    var isAlwaysUpdateBarCode: Boolean by PreferenceProperty(prefs, "com.torlanix.appsetting.is.always.update.member.barcode.enable", false)

    var isEnablePartNumberSearch:Boolean by PreferenceProperty(prefs, "com.torlanix.appsetting.is.part.number.search", false)

    /**
     * Reads as an empty string until a value is stored under this key.
     */
    var partNumberFieldDefinition:String by PreferenceProperty(prefs, "com.torlanix.appsetting.part.number.search.field.definition", "")
}
