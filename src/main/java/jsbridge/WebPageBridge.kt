/*
 * Builds the web page's bridge and its handler list. create links three parts: an event dispatcher
 * that only logs, a task dispatcher that holds the view weakly, and handlers made for the
 * activity. handlers reads the view's user agent once, when the bridge is made. Each handler turns
 * a page request into a JSON answer string, or returns null when it has nothing to send back.
 */
package jsbridge

import android.app.Activity
import android.util.Log
import app.analytics.CartEmptyTracker
import app.analytics.ValueEventTracker
import app.channel.ChannelType
import app.eventaction.AnnotatedCurrencyRateAction
import app.shopconfig.AppConfig
import app.thirdpartyapp.AppVersionInfoHandler
import app.thirdpartyapp.ThirdPartyAppStatus
import app.util.IntentLauncher
import app.webjs.WebTaskDispatcher
import app.webview.event.WebViewEventDispatcher
import app.webview.event.WebViewEventReceiver
import appbridge.AppVersion
import appbridge.Check3rdPartyAppStatus
import com.google.gson.Gson
import java.lang.ref.WeakReference
import locale.LanguagePreferences
import ui.BaseJsBridge
import util.JsonUtil
import wi.BridgeWebView

/**
 * The JS bridge of the shop's web pages: a [WebBridge] named [NAME] in the page of
 * `com.torlanix.web.WebViewWithControlsFragment`. Its handlers: getAppInfo's GetAppVersion and
 * Check3rdPartyAppStatus, payment's EasyWallet (the TapPay SDK is not rebuilt: always unpaid,
 * cancelled), sendTracking's CartEmpty and Value, setApp's CurrencyRate, triggerApp's Finish
 * (closes the page's screen). Answers go to the page's `triggerWeb`.
 */
object WebPageBridge {
    const val NAME = "WebBridge"
    private const val TAG = "WebPageBridge"

    /**
     * The view must already have its settings, because their user agent is read here and fixed for
     * the bridge's life.
     */
    fun create(view: BridgeWebView, activity: Activity): WebBridge {
        // Every event is only written to the debug log; nothing else reacts to it.
        val events = WebViewEventDispatcher().apply { listener = WebViewEventReceiver { Log.d(TAG, it.toString()) } }
        // A weak reference, so the dispatcher does not keep a closed page's view alive.
        val dispatcher = WebTaskDispatcher(events).apply { viewRef = WeakReference(view) }
        // The handlers are appended, so any the bridge already holds stay in place.
        return WebBridge(dispatcher, events).apply { handlers += handlers(activity, view.settings.userAgentString) }
    }

    /** The payment stand-in's answer. */
    data class PaymentAnswer(val isPaid: Boolean, val status: String)

    fun handlers(activity: Activity, userAgent: String?): List<BaseJsBridge.Handler> {
        /**
         * One version handler, built from the user agent (which may be null), serves every
         * GetAppVersion request.
         */
        val version = AppVersionInfoHandler(userAgent)
        return listOf(
            BaseJsBridge.handler(AppVersion::class.java) { version.execute(null, null) },
            BaseJsBridge.handler(Check3rdPartyAppStatus::class.java) { json ->
                val request: Check3rdPartyAppStatus? = Gson().fromJson(json ?: "{}", Check3rdPartyAppStatus::class.java)
                // appName must match a ChannelType name exactly. A null payload (parsed as {}), an
                // unknown name, or a channel without info all answer false; for example, appName
                // "Foo" matches no channel and gives false.
                val installed = ChannelType.values().firstOrNull { it.name == request?.appName }?.let {
                    AppConfig.getChannelInfo(it)?.let { info -> IntentLauncher.canOpen(activity, info.packageName, info.url) }
                } ?: false
                JsonUtil.toJson(ThirdPartyAppStatus(installed))
            },
            object : BaseJsBridge.Handler(JsTargetMethod.Payment, "EasyWallet") {
                // The payload is ignored, so every request gets the same unpaid, cancelled answer.
                override fun answer(payload: String?) = JsonUtil.toJson(PaymentAnswer(false, "Cancelled"))
            },
            BaseJsBridge.handler(CartEmptyTracker()),
            BaseJsBridge.handler(ValueEventTracker()),
            BaseJsBridge.handler(AnnotatedCurrencyRateAction(LanguagePreferences(activity))),
            object : BaseJsBridge.Handler(JsTargetMethod.TriggerApp, "Finish") {
                override fun answer(payload: String?): String? {
                    // runOnUiThread runs the finish at once on the main thread, and otherwise
                    // posts it there.
                    activity.runOnUiThread { activity.finish() }
                    return null
                }
            },
        )
    }
}
