/*
 * Decides where the app goes after the welcome page. It sorts how the app was opened into one
 * DeepLinkType, hands the link to DeepLinkHandler and reports an open event. It then fills in the
 * main intent from MainActivityIntentHolder and an optional follow-up intent, starts them together
 * and finishes the welcome page. The type is fixed first and reused by both later when blocks, and
 * the main intent is edited at several steps before startActivities reads it.
 */
package app.callbacks

import analytics.AnalyticsTracker
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import app.helper.ColumnPolicy
import app.util.ContentRedirectTracker
import com.torlanix.WelcomePageActivity
import com.torlanix.data.model.NotifyMessage
import com.torlanix.module.login.LoginMainActivity
import com.torlanix.nineyirouter.routeargs.argsgen.LoginMainActivityArgs
import launch.LoginLocaleHelper
import payment.PaymentReturnType
import resources.StringResources
import settings.AppSettings
import welcomepage.DeepLinkHandler
import welcomepage.MainActivityIntentHolder
import java.lang.ref.WeakReference

class WelcomeRouter(private val activity: WelcomePageActivity) : Runnable {
    override fun run() {
        // These three view-model values supply the links tested below, and a null value means that
        // source is absent.
        val uri = activity.welcomeViewModel.imageUri
        val appsLink = uri?.toString()
        val dynamicLink = activity.welcomeViewModel.pageTitle
        val fullLink = activity.welcomeViewModel.pageUrl

        // 判斷 Deep Link 類型
        val deepLinkType = when {
            // Checks run in priority order and the first match wins. For example, with login
            // required and a dynamic link present, the type is ShouldLogin, so the link is not
            // handled in the next block and is passed to the login page instead.
            ColumnPolicy.isLoginRequired() -> {
                DeepLinkHandler.DeepLinkType.ShouldLogin
            }

            // Redirect depends only on this key being present, not on its value.
            activity.intent?.extras?.containsKey("com.torlanix.redirect.activity") == true -> {
                DeepLinkHandler.DeepLinkType.Redirect
            }

            dynamicLink != null -> {
                DeepLinkHandler.DeepLinkType.DynamicLink
            }

            appsLink != null -> {
                DeepLinkHandler.DeepLinkType.FacebookAppLink
            }

            fullLink != null -> {
                DeepLinkHandler.DeepLinkType.AppsLink
            }

            else -> {
                DeepLinkHandler.DeepLinkType.Other
            }
        }

        // 2. 執行動作 (Actions)
        when (deepLinkType) {
            // For a redirect, a notification message in the extras is reported and may carry its
            // own link, and any dynamic link is handled afterwards whether or not a message was
            // found.
            DeepLinkHandler.DeepLinkType.Redirect -> {
                activity.intent?.extras?.let { bundle ->
                    val notifyMessage: NotifyMessage? =
                        bundle.getParcelable("com.torlanix.gcm.notify.message")
                    if (notifyMessage != null) {
                        val tracker = AnalyticsTracker.getInstance()
                        val notifyMsgQuery = notifyMessage.Cbd

                        val queryBuilder = Uri.Builder()
                        // Entries with a null value are skipped, and each value goes through
                        // Uri.encode before it is added. An exception on one entry drops only that
                        // entry.
                        notifyMsgQuery?.forEach { kv ->
                            kv.value?.let { value ->
                                try {
                                    queryBuilder.appendQueryParameter(kv.key, Uri.encode(value))
                                } catch (e: Exception) {
                                    // encode exception, just ignore
                                }
                            }
                        }

                        // notifyMessage 選填解析參數
                        val filerStr = queryBuilder.build().query?.takeIf { it.isNotEmpty() }
                        // For Cbd {a=1, b=null} the query is a=1, so the reporter gets dl = ?a=1.
                        // An empty query or a null reporter sends nothing.
                        if (filerStr != null) {
                            tracker.reporter?.let { reporter ->
                                reporter.client.send(hashMapOf("dl" to "?$filerStr"), "")
                            }
                        }

                        // 添加推送是否有打開
                        tracker.trackPushOpen(
                            notifyMessage.Title,
                            notifyMessage.Content,
                            "push",
                            notifyMessage.TargetTypeCode,
                            notifyMessage.Cbd
                        )
                        val paymentReturnType =
                            PaymentReturnType.from(notifyMessage.TargetType)
                        // Only a FullUrl target type sends CustomField1 on to DeepLinkHandler.
                        if (paymentReturnType == PaymentReturnType.FullUrl) {
                            val deepLink = notifyMessage.CustomField1
                            DeepLinkHandler.handleUri(deepLink)
                        }
                    }
                }
                if (dynamicLink != null) {
                    DeepLinkHandler.handleUri(dynamicLink)
                }
            }

            DeepLinkHandler.DeepLinkType.DynamicLink -> {
                dynamicLink?.let { DeepLinkHandler.handleUri(it) }
            }

            DeepLinkHandler.DeepLinkType.FacebookAppLink -> {
                appsLink?.let { DeepLinkHandler.handleUri(it) }
            }

            DeepLinkHandler.DeepLinkType.AppsLink -> {
                fullLink?.let { DeepLinkHandler.handleUri(it) }
            }

            DeepLinkHandler.DeepLinkType.Other -> {
                // Other types use a URL passed in the welcome page's extras, if there is one.
                activity.intent.extras?.getString("com.torlanix.welcomepageactivity.url")?.let {
                    DeepLinkHandler.handleUri(it)
                }
            }

            else -> {}
        }

        // 追蹤第一次開啟
        if (!LoginLocaleHelper.hasOpenedBefore(activity)) {
            // A first open and later opens send different event names, each with whether
            // notifications are currently enabled.
            AnalyticsTracker.getInstance().trackOpen(
                activity.getString(StringResources.fa_first_open),
                NotificationManagerCompat.from(activity).areNotificationsEnabled()
            )
        } else {
            AnalyticsTracker.getInstance().trackOpen(
                activity.getString(StringResources.fa_app_open),
                NotificationManagerCompat.from(activity).areNotificationsEnabled()
            )
        }

        // The holder gets only a weak reference to the welcome page, and its activity property is
        // what starts the intents at the end.
        val weakReference: WeakReference<FragmentActivity?> =
            WeakReference(activity)

        val intentCreator = MainActivityIntentHolder(weakReference)
        // getMainIntent is null-checked at every use here, so a missing main intent just skips
        // each edit.
        intentCreator.getMainIntent()
            ?.putExtra("com.torlanix.welcomepageactivity.from.welcomepage", true)

        // Stays null unless the login path or the parent-redirect path needs a second page.
        var nextIntent: Intent? = null

        when (deepLinkType) {
            DeepLinkHandler.DeepLinkType.ShouldLogin -> {
                // Login state is prepared before the login page intent is built. The dynamic link,
                // possibly null, is both recorded and passed as the login page's argument.
                AppSettings.getInstance().getLoginManager().prepareLogin()
                nextIntent = Intent(activity, LoginMainActivity::class.java)
                dynamicLink?.let {
                    ContentRedirectTracker(activity)
                        .record(it)
                }
                val builder = LoginMainActivityArgs(dynamicLink = dynamicLink)
                nextIntent.putExtras(builder.toBundle())
            }

            DeepLinkHandler.DeepLinkType.Redirect -> {
                val extras = activity.intent?.extras
                // With the has-parent key, the page named by the redirect class extra becomes the
                // follow-up intent and carries all of this intent's extras. Otherwise the extras
                // go onto the main intent only.
                if (extras != null && extras.containsKey("com.torlanix.redirect.hasparent")) {
                    @Suppress("UNCHECKED_CAST") val clazz =
                        activity.intent.extras?.get("com.torlanix.redirect.activity") as Class<Activity>
                    nextIntent = Intent(activity, clazz)
                    nextIntent.putExtras(activity.intent)
                } else {
                    val extras = activity.intent.extras
                    if (extras != null) {
                        intentCreator.getMainIntent()?.putExtras(extras)
                    }
                }
            }

            DeepLinkHandler.DeepLinkType.DynamicLink -> {
                val bundle = Bundle().apply {
                    putBoolean("com.torlanix.welcomepageactivity.from.fdl", true)
                }
                intentCreator.getMainIntent()?.putExtras(bundle)
                dynamicLink?.let {
                    @Suppress(
                        "DEPRECATION"
                    ) val uri = Uri.parse(it)
                    intentCreator.getMainIntent()?.data = uri
                    // Assigning flags replaces any flags the main intent already had with
                    // CLEAR_TOP and NEW_TASK, and no other path sets them.
                    intentCreator.getMainIntent()?.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }

            DeepLinkHandler.DeepLinkType.FacebookAppLink -> {
                appsLink?.let {
                    @Suppress(
                        "DEPRECATION"
                    ) val uri = Uri.parse(it)
                    // Only the data URI is set here, with no marker extra like the ones the
                    // dynamic-link and apps-link paths add.
                    intentCreator.getMainIntent()?.data = uri
                }
            }

            DeepLinkHandler.DeepLinkType.AppsLink -> {
                val bundle = Bundle().apply {
                    putBoolean("com.torlanix.welcomepageactivity.from.appslink", true)
                }
                intentCreator.getMainIntent()?.putExtras(bundle)
                fullLink?.let {
                    @Suppress(
                        "DEPRECATION"
                    ) val uri = Uri.parse(it)
                    intentCreator.getMainIntent()?.data = uri
                }
            }

            DeepLinkHandler.DeepLinkType.Other -> {
                // All welcome-page extras are copied before the URI is chosen below.
                val extras = activity.intent.extras
                if (extras != null) {
                    intentCreator.getMainIntent()?.putExtras(extras)
                }
                // A plain web link the app was opened with (not an order or dynamic link) is handed on too.
                (activity.intent?.extras?.getString("com.torlanix.welcomepageactivity.url") ?: activity.intent?.dataString)?.let {
                    @Suppress(
                        "DEPRECATION"
                    ) val uri = Uri.parse(it)
                    // The url extra takes precedence over the launching intent's data string.
                    intentCreator.getMainIntent()?.data = uri
                }
            }

            else -> {}
        }

        // 依序啟動主頁與下一個頁面，略過不存在的 Intent
        val intents = arrayOf(nextIntent)
        // listOfNotNull drops a missing main or follow-up intent. startActivities shows the last
        // intent on top, so a login page opens above the main page, which stays behind it.
        intentCreator.activity?.startActivities(
            listOfNotNull(intentCreator.getMainIntent(), *intents).toTypedArray()
        )

        // If the holder's activity is gone, nothing is started, yet the welcome page still
        // finishes.
        activity.finish()
    }
}
