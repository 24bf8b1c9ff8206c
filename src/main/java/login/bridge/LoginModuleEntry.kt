/*
 * Registers the login module with the module service loader, builds the login component at app
 * start, and exposes dialogs, the login fragment name, the login manager and a router to other
 * modules. initialize must run before getLoginManager2, which reads the component back from
 * LoginComponentProvider and casts it; the cast throws if nothing was stored. The component is
 * wired with the shop's API host and shop id, this package's navigator and web view matcher, and
 * an app link tracker.
 */
package login.bridge

import android.app.Application
import android.content.Context
import app.shopconfig.AppConfig
import app.dialog.MemberPresentDialog
import com.google.auto.service.AutoService
import com.torlanix.module.login.fragments.LoginThirdPartyReadyWebFragment
import com.torlanix.module.login.router.LoginRouterImpl
import app.router.RouteModule
import app.login.LoginComponent
import app.login.LoginComponentProvider
import jd.LoginApiFactory
import applink.AppLinkManager
import app.callbacks.DrawableRes
import app.callbacks.LoginConfig
import app.module.ModuleInitializer
import app.module.ModuleService
import app.prefs.ContextPrefs
import y3.LoginManager2
import y3.LoginModuleProvider
import y3.LoginPresentType

/**
 * AutoService generates the META-INF/services entry, so ServiceLoader can find this class as a
 * ModuleService.
 */
@AutoService(ModuleService::class)
internal class LoginModuleEntry : LoginModuleProvider, ModuleInitializer {
    override fun initialize(context: Application) {
        // The brand logo replaces the navigation logo when the shop config enables it.
        val loginLogoRes = if (AppConfig.isBrandLogo()) {
            DrawableRes.shoplogo_brand
        } else {
            DrawableRes.logo_nav
        }
        val loginSettings = LoginNavigator()
        val loginFragmentMatcher = WebViewFragmentMatcher()

        val loginComponent = LoginComponent(
            loginApiFactory = LoginApiFactory(),
            apiHost = AppConfig.getApiHost(),
            loginPrefs = ContextPrefs(context),
            loginConfig = LoginConfig(),
            navigator = loginSettings,
            loginLogoDrawableResId = loginLogoRes,
            isFbIgSupported = false,
            fragmentNavMatcher = loginFragmentMatcher,
            shopId = AppConfig.getShopId(),
            appContext = context,
            openAppSetting = AppLinkManager.getInstance(),
            tracker = AppLinkTracker(context, AppLinkManager.getInstance()),
        )

        LoginComponentProvider.loginComponent = loginComponent
    }

    override fun showPresentDialog(
        context: Context,
        message: String?,
        presentType: LoginPresentType,
        confirmClickListener: () -> Unit,
    ) {
        // Unlike showConfirmDialog, this passes the present type and true instead of null and
        // false.
        MemberPresentDialog.showMemberPresentPopup(
            context,
            message,
            presentType,
            true,
            confirmClickListener,
        )
    }

    override fun getLoginFragmentClassName(): String {
        return LoginThirdPartyReadyWebFragment::class.java.name
    }

    override fun showConfirmDialog(
        context: Context,
        message: String?,
        confirmClickListener: () -> Unit,
    ) {
        MemberPresentDialog.showMemberPresentDialog(
            context,
            message,
            null,
            false,
            confirmClickListener,
        )
    }

    override fun getLoginManager2(): LoginManager2 {
        // Each call returns the manager of the currently stored component.
        return (LoginComponentProvider.loginComponent as LoginComponent).loginManager
    }

    override fun createRouter(): RouteModule {
        return LoginRouterImpl()
    }
}
