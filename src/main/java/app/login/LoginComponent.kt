package app.login

import android.content.Context
import applink.AppLinkManager
import config.LoginConfigHolder
import y3.LoginManager2
import z2.FragmentNavMatcher
import z2.IdManager
import z2.LoginSettingsB

/**
 * What the login module gives its screens: the login runner, how to leave the login activity,
 * the member store, where the login came from, the toolbar logo ([loginType] is its drawable
 * resource id), the app version and the Facebook SDK holder.
 */
class LoginComponent(
    val context: Context?,
    val loginManager: LoginManager2,
    val fragmentNavMatcher: FragmentNavMatcher,
    val loginSettings: LoginSettingsB,
    val loginConfig: LoginConfigHolder,
    val loginSource: Int,
    val redirectFlag: String?,
    val loginType: Int,
    val fbComponent: AppLinkManager,
    val versionCode: Int,
    val versionName: String,
    val idManager: IdManager,
)
