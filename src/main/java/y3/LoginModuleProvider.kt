package y3

import android.content.Context
import app.module.ModuleService
import app.router.RouteModuleProvider

/**
 * What the login module offers the rest of the app: its member-present and confirm dialogs, the
 * class of its login web screen, its login runner, and (as a [RouteModuleProvider]) its routes.
 */
interface LoginModuleProvider : ModuleService, RouteModuleProvider {
    fun showPresentDialog(
        context: Context,
        message: String?,
        presentType: LoginPresentType,
        confirmClickListener: () -> Unit,
    )

    fun getLoginFragmentClassName(): String

    fun showConfirmDialog(
        context: Context,
        message: String?,
        confirmClickListener: () -> Unit,
    )

    fun getLoginManager2(): LoginManager2

    /** Opens [url] in the app's web view, then [callback] (the member zone's links). */
    fun openUrl(context: Context, url: String?, target: String?, callback: () -> Unit) {
        sp.ActivityUtils.openUrl(context, url, true)
        callback()
    }

    /** Opens the login page ([args] unused here), then [callback] (BrivaNorLoginClickHandler). */
    fun openLogin(context: Context, args: android.os.Bundle?, callback: () -> Unit) {
        com.torlanix.nineyirouter.Router.build(com.torlanix.base.router.LoginInterceptor.LOGIN_PAGE_KEY).routeWithCallback(context, null)
        callback()
    }
}
