package app.login

import android.content.Context
import app.callbacks.LoginConfig
import applink.AppLinkManager
import app.prefs.ContextPrefs
import jd.LoginApiFactory
import y3.LoginManager2
import z2.FragmentNavMatcher
import z2.IdManager
import z2.LoginSettingsB

/**
 * What the login module gives its screens, as the module entry builds it: the API factory and
 * host, the member store ([loginPrefs]) and login preferences, how to leave the login activity
 * ([navigator]), the toolbar logo, the web-view matcher, the shop, the app context, the Facebook
 * SDK holder ([openAppSetting]) and the member ids the screens report ([tracker]).
 */
class LoginComponent(
    val loginApiFactory: LoginApiFactory,
    val apiHost: String,
    val loginPrefs: ContextPrefs,
    val loginConfig: LoginConfig,
    val navigator: LoginSettingsB,
    val loginLogoDrawableResId: Int,
    val isFbIgSupported: Boolean,
    val fragmentNavMatcher: FragmentNavMatcher,
    val shopId: Int,
    val appContext: Context,
    val openAppSetting: AppLinkManager,
    val tracker: IdManager,
) {
    val context: Context? get() = appContext
    val loginSettings: LoginSettingsB get() = navigator

    /** The toolbar logo's drawable resource id. */
    val loginType: Int get() = loginLogoDrawableResId
    val fbComponent: AppLinkManager get() = openAppSetting
    val idManager: IdManager get() = tracker

    /** The login runner, made by [loginApiFactory] once, on first use. */
    val loginManager: LoginManager2 by lazy { loginApiFactory.createLoginManager(appContext) }

    /** Request code the login screens report back with; set by whoever opens the login. */
    var loginSource: Int = 0

    /** The shop the shop-account login runs for (LoginThirdPartyFragment). */
    @JvmField
    val providerType: Int = shopId

    /** Where to go after the login, when whoever opened the login asked for it. */
    var redirectFlag: String? = null

    @Suppress("DEPRECATION")
    private val packageInfo by lazy { appContext.packageManager.getPackageInfo(appContext.packageName, 0) }

    val versionCode: Int get() = packageInfo.versionCode
    val versionName: String get() = packageInfo.versionName ?: ""
}
