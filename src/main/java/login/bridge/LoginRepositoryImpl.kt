package login.bridge

import account.LoginHelper
import android.app.Activity
import com.torlanix.module.login.LoginMainActivity
import y3.LoginManager2
import z2.FragmentNavMatcher
import z2.LoginSettingsB

/**
 * The login activity's [LoginHelper]: logs in through the module's login manager and, on success,
 * leaves the login activity the module's way.
 */
internal class LoginRepositoryImpl(
    private val loginManager: LoginManager2,
    private val fragmentNavMatcher: FragmentNavMatcher,
    private val navigator: LoginSettingsB,
) : LoginHelper {
    override fun performLogin() {
        loginManager.performLogin()
    }

    override fun handleLoginSuccess(activity: Activity) {
        if (activity is LoginMainActivity) navigator.exitActivity(activity) else activity.finish()
    }
}
