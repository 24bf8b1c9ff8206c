/*
 * Reacts to a login result. On true, it reads the activity's route arguments from its extras and
 * then returns a wallet redirect result, hands off to the login helper, or follows a route meta
 * and finishes the activity. false and null are ignored.
 */
package login.bridge

import android.app.Activity
import android.content.Intent
import android.net.Uri
import config.AppConfig
import com.torlanix.module.login.LoginMainActivity
import com.torlanix.nineyirouter.routeargs.argsgen.LoginMainActivityArgs
import navargs.RouteArgsLazy
import lu.StringUtils
import routehelper.RouteMetaHelper
import app.helper.ActivityStack

internal class LoginResultHandler(private val activity: LoginMainActivity) : (Boolean?) -> Unit {
    override fun invoke(isLoggedIn: Boolean?) {
        if (isLoggedIn == true) {
            try {
                // The arguments are parsed lazily from the extras. A missing intent or missing
                // extras throw on first access and land in the catch, which falls back to the
                // normal success handling.
                val loginArgs: LoginMainActivityArgs by RouteArgsLazy(
                    LoginMainActivityArgs::class,
                    ActivityExtrasProvider(activity),
                )
                if (loginArgs.routeMeta == null) {
                    val redirectUrl = loginArgs.redirectUrl
                    val isWalletEnabled =
                        AppConfig.getSettingsManager().getSettings().getLoginSetting().isWalletRedirectEnabled()
                    if (isWalletEnabled && redirectUrl != null &&
                        StringUtils.equals(Uri.parse(redirectUrl).scheme, "wallet-redirect", false)
                    ) {
                        val result = Intent().apply {
                            // SHOULD_VERIFY is true when the view model has not marked the user as
                            // verified.
                            putExtra("SHOULD_VERIFY", !activity.viewModel.verified)
                            putExtra("SHOULD_WELCOME", false)
                            putExtra("REDIRECT_URL", loginArgs.redirectUrl)
                        }
                        activity.setResult(Activity.RESULT_OK, result)
                        ActivityStack.finish(activity.componentName.className)
                        return
                    }
                    activity.mLoginHelper.handleLoginSuccess(activity)
                } else {
                    val routeMeta = loginArgs.routeMeta
                    if (routeMeta != null) {
                        if (loginArgs.shouldPrepareRoute) {
                            RouteMetaHelper.prepare(routeMeta)
                        }
                        routeMeta.routeWithCallback(activity, null)
                    }
                    ActivityStack.finish(activity.componentName.className)
                }
            } catch (e: Exception) {
                activity.mLoginHelper.handleLoginSuccess(activity)
            }
        }
    }
}
