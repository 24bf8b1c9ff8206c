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

    /** The new coupon centre is used: the debug switch, or the shop's switch the welcome page stored. */
    fun isNewCouponCenterEnable2(): Boolean = isNewCouponCenterEnable ||
        SharedPreferencesFactory(appContext).getDefaultPref().getBoolean(welcomepage.WelcomePageUseCase.KEY_NEW_COUPON_CENTER, false)
}
