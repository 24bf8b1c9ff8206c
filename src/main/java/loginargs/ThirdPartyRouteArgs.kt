package loginargs

import android.os.Bundle
import app.router.ActivityInfoBuilder

/**
 * Hands the login activity's launch extras on to the third-party login page, with whether that
 * page is opened from inside the app's login screen.
 */
class ThirdPartyRouteArgs(
    private val launchExtras: Bundle?,
    private val fromLoginScreen: Boolean,
) : (ActivityInfoBuilder) -> Unit {
    override fun invoke(builder: ActivityInfoBuilder) {
        val extras = builder.bundle ?: Bundle()
        launchExtras?.let { extras.putAll(it) }
        extras.putBoolean(KEY_FROM_LOGIN_SCREEN, fromLoginScreen)
        builder.setBundle(extras)
    }

    companion object {
        const val KEY_FROM_LOGIN_SCREEN = "com.torlanix.login.args.fromLoginScreen"
    }
}
