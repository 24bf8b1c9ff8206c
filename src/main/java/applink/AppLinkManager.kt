package applink

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import app.callbacks.AppContextHolder
import com.facebook.FacebookSdk
import share.ShareIntent

/**
 * Readies the Facebook SDK that deferred app links are fetched with. The SDK is set up once, when
 * the manager is first taken, and only if the build names a Facebook app id in its manifest
 * (`com.facebook.sdk.ApplicationId`); without one the SDK stays off.
 */
class AppLinkManager private constructor(context: Context) {

    init {
        if (!FacebookSdk.isInitialized() && hasFacebookAppId(context)) {
            FacebookSdk.setAutoLogAppEventsEnabled(false)
            @Suppress("DEPRECATION")
            FacebookSdk.sdkInitialize(context)
        }
    }

    /** The Facebook login's callback manager and trackers, shared by the login screens. */
    val facebookTrackers: FacebookTrackers by lazy { FacebookTrackers() }

    /** Shares [link] (e.g. a sale page's short link) through the system's share sheet. */
    fun shareLink(activity: Activity, link: String) {
        ShareIntent().apply { this.link = link }.share(activity)
    }

    private fun hasFacebookAppId(context: Context): Boolean = try {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        !info.metaData?.getString("com.facebook.sdk.ApplicationId").isNullOrEmpty()
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    companion object {
        private val manager by lazy { AppLinkManager(AppContextHolder.context.applicationContext) }

        @JvmStatic
        fun getInstance(): AppLinkManager = manager
    }

    /** The signed-in Facebook account's access token, null when none. */
    val accessToken: String? get() = com.facebook.AccessToken.getCurrentAccessToken()?.token

    /** The Facebook trackers, as the login listeners name them. */
    val trackers: FacebookTrackers get() = facebookTrackers
}
