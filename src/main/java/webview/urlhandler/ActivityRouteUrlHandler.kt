/*
 * Turns a URL into an in-app screen launch: the banner action resolver maps the URL to an
 * ActivityRouteAction, and that action's intent is retargeted at a login or main activity, chosen
 * by screen size, and then started. The login manager is cleared on every call that passes the
 * resolver null check, before the URL is resolved, so it is cleared even when no route action
 * comes back. Under low memory a toast is shown and a fallback intent from
 * ActivityRouteAction.createIntent starts instead.
 */
package webview.urlhandler

import android.content.Intent
import android.webkit.WebView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.helper.ColumnPolicy
import app.util.LowMemoryChecker
import resources.StringResources
import com.torlanix.MainActivity
import com.torlanix.module.login.LoginMainActivity
import route.ActivityRouteAction
import settings.AppSettings
import u3.BannerServices
import webview.UrlHandler

class ActivityRouteUrlHandler : UrlHandler {

    override fun handle(activity: FragmentActivity, fragment: Fragment?, view: WebView?, url: String) {
        // Without a resolver the method returns at once, and the login clear below does not run
        // either.
        val bannerHandler = BannerServices.actionResolver
        if (bannerHandler == null) {
            return
        }
        val loginManager = AppSettings.getInstance().getLoginManager()
        loginManager.clear()
        val bannerAction = bannerHandler.resolveAction(url)

        // A null result or any other action type ends the call with no activity started.
        if (bannerAction != null && bannerAction is ActivityRouteAction) {
            if (ColumnPolicy.isSmallScreen()) {
                // On low memory a toast and fallback intent are started, and the banner intent
                // is not started.
                if (LowMemoryChecker.isLowMemory()) {
                    val intent = ActivityRouteAction.createIntent(activity)
                    Toast.makeText(
                        activity,
                        activity.getString(StringResources.low_memory),
                        Toast.LENGTH_SHORT
                    ).show()
                    activity.startActivity(intent)
                    return
                }

                try {
                    val cls = LoginMainActivity::class.java
                    bannerAction.intent.setClass(activity, cls)
                    // Assignment replaces any flags the resolved intent already carried; NEW_TASK
                    // with CLEAR_TASK clears the existing task, so the login activity becomes its
                    // root.
                    bannerAction.intent.flags = (
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                        )
                } catch (e: ClassNotFoundException) {
                    e.printStackTrace()
                    bannerAction.intent = ActivityRouteAction.createIntent(activity)
                }

                // Starts either the retargeted banner intent or the createIntent fallback assigned
                // in the catch.
                activity.startActivity(bannerAction.intent)
            } else {
                // Same low-memory path as above: the toast and fallback start, and the banner
                // intent is not started.
                if (LowMemoryChecker.isLowMemory()) {
                    val intent = ActivityRouteAction.createIntent(activity)
                    Toast.makeText(
                        activity,
                        activity.getString(StringResources.low_memory),
                        Toast.LENGTH_SHORT
                    ).show()
                    activity.startActivity(intent)
                    return
                }

                try {
                    val cls = MainActivity::class.java
                    bannerAction.intent.setClass(activity, cls)
                    // Only CLEAR_TOP is set, so if a main activity already exists in the task, the
                    // activities above it are finished and it receives the intent.
                    bannerAction.intent.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                } catch (e: ClassNotFoundException) {
                    e.printStackTrace()
                    bannerAction.intent = ActivityRouteAction.createIntent(activity)
                }

                activity.startActivity(bannerAction.intent)
            }
        }
    }
}
