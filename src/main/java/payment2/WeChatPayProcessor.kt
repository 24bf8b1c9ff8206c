package payment2

import android.app.Activity
import android.content.Intent
import app.util.StringUtils
import bridge.BridgeEvent
import app.channel.ChannelType
import com.torlanix.module.shoppingcart.v2.ShoppingCartV2Activity
import app.shopconfig.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import lu.ContainsCheck
import launcher.IntentLauncher
import app.webview.factory.UrlOverrideFactory
import paydata.WeChatPayData
import app.webview.UrlOverrider as UrlOverrideHandler
import app.shoppingcart.interop.ClearHistoryAction
import app.shoppingcart.interop.CurrentUrlReference
import app.shoppingcart.interop.LoadUrlAction6

/**
 * Core processor class for the WeChat Pay (微信支付) hybrid WebView integration.
 *
 * This class composes all WeChat pay related functionality:
 * - [BackPressHandler] - handles back-press logic based on pay status
 * - [PayReturnUrlHandler] - handles the custom URL scheme return URL
 * - [WeChatPayJsBridge] - receives the pay data from the page
 * - URL override - opens URLs of the WeChat Pay HK channel scheme in an external app
 *
 * The return URL from the pay data is stored here so that the back-press logic can check
 * whether it has been received.
 */
class WeChatPayProcessor(
    host: ShoppingCartV2Activity,
    loadUrl: LoadUrlAction6,
    getCurrentUrl: CurrentUrlReference,
    clearHistory: ClearHistoryAction
) {

    /**
     * Host is exposed as a plain Activity so the handlers can show dialogs and start intents.
     */
    val activity: Activity = host

    /** The return URL from the received pay data, empty if not yet received. */
    var result: String = ""

    /** Coroutine scope for launching coroutines from event handlers. */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    /** JS bridge handler, named by the [BridgeEvent] annotation on [WeChatPayData]. */
    val jsBridge: WeChatPayJsBridge = WeChatPayJsBridge(
        WeChatPayData::class.annotations.filterIsInstance<BridgeEvent>().firstOrNull(), this, loadUrl
    )

    /**
     * URL overriding for the WeChat Pay HK channel scheme.
     *
     * If the URL matches the channel's scheme, it is opened through a VIEW intent and
     * true is returned so the WebView does not navigate to it. Otherwise false is returned.
     */
    val urlOverrider: UrlOverrideHandler = UrlOverrideFactory.create { request ->
        val url = request?.url?.toString()?.let { StringUtils.normalizeUrl(it) }
        // URLs are normalized first, and a null request becomes an empty string that matches no
        // scheme.
        val uriString = url ?: ""

        val weChatPayInfo = AppConfig.getChannelInfo(ChannelType.WeChatPayHK)
        // Without WeChatPayHK channel config, no URL is overridden.
        if (weChatPayInfo == null) {
            false
        } else {
            val weChatPayScheme = weChatPayInfo.url
            // The final true makes this comparison ignore case, as in the path check of the return
            // URL handler.
            val isWeChatPayScheme = ContainsCheck.contains(uriString, weChatPayScheme, true)
            if (isWeChatPayScheme) {
                // The intent uses the standard VIEW action.
                IntentLauncher.viewIntent(uriString, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.ACTION_VIEW)
                    .start(activity, null)
                // Returning true stops the WebView from loading the URL itself.
                true
            } else {
                false
            }
        }
    }

    /** Handler for back-press events, checks pay status before deciding behavior. */
    val backPressHandler: BackPressHandler = BackPressHandler(getCurrentUrl, this, loadUrl, clearHistory)

    /** Handler for the PayChannelReturn app scheme URL. */
    val urlHandler: PayReturnUrlHandler = PayReturnUrlHandler(this, loadUrl, clearHistory)
}
