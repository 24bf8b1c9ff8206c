package app.shopconfig

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import app.preference.PreferenceProperty

@StabilityInferred(parameters = 0)
class CouponCenterDebugConfig(private val appContext: Context) {

    private var prefsLazy = lazy { appContext.getSharedPreferences("com.torlanix.base.config.CouponCenterDebugSwitch", Context.MODE_PRIVATE) }

    /**
     * Pins the Java getter name, so Java callers use isNewCouponCenterEnable().
     */
    @get:JvmName("isNewCouponCenterEnable")
    var isNewCouponCenterEnable by PreferenceProperty(prefsLazy.value, "com.torlanix.base.config.CouponCenterDebugSwitch.isEnable", false)
}
