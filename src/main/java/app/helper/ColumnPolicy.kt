package app.helper

import app.callbacks.AppContextHolder
import com.torlanix.R

/**
 * Shop policies set per build (bool resources): whether the shop can only be used after login,
 * whether the shop's member policy is on, and whether leaving the app clears the login.
 */
object ColumnPolicy {

    /** The shop requires a login before anything else is shown. */
    @JvmStatic
    fun isLoginRequired(): Boolean = flag(R.bool.shop_login_required)

    /** The shop's member policy is on. */
    @JvmStatic
    fun isEnabled(): Boolean = flag(R.bool.shop_member_policy_enabled)

    /** The shop's employee policy is on: a referee check may ask for the referee's employee code. */
    @JvmStatic
    val isEmployeeEnabled: Boolean
        get() = flag(R.bool.shop_employee_policy_enabled)

    /** Leaving the app from a blocking dialog also clears the login session. */
    @JvmStatic
    fun shouldClearOnExit(): Boolean = flag(R.bool.shop_clear_login_on_exit)

    /** The device has a large screen (smallest width 600dp or more, i.e. a tablet). */
    @JvmStatic
    fun isLargeScreen(): Boolean = AppContextHolder.context.resources.configuration.smallestScreenWidthDp >= 600

    /** The device has a small screen (the system's small screen-size class). */
    @JvmStatic
    fun isSmallScreen(): Boolean =
        (AppContextHolder.context.resources.configuration.screenLayout and
            android.content.res.Configuration.SCREENLAYOUT_SIZE_MASK) == android.content.res.Configuration.SCREENLAYOUT_SIZE_SMALL

    private fun flag(id: Int): Boolean = AppContextHolder.context.resources.getBoolean(id)

    /** Whether a member is logged in (the coupon products' take button asks). */
    @JvmStatic
    fun isLoggedIn(): Boolean = config.AppConfig.isLoggedIn()
}
