/*
 * Shows the shop's cart page in a code-built WebView under a Compose top bar. onCreate creates the
 * pay processors, the ordered link rules, the request listeners and a table of JS handlers, then
 * loads the cart URL from the intent. Page messages come in through CartBridge; dispatch finds the
 * handler by entry point and event name and sends its answer back by calling the page's callback.
 * Navigations go through CartWebViewClient to the link rules, and every request is shown to the
 * request listeners. The title, the top-bar icon and BackActionHandler hold state that the page
 * changes and that the top bar and onBack read.
 */
package com.torlanix.module.shoppingcart.v2

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import app.analytics.AddToCartTracker
import app.analytics.BeginCheckoutTracker
import app.analytics.CartEmptyTracker
import app.analytics.ValueEventTracker
import app.analytics.ViewItemTracker
import app.cart.alipay.AliPayProcessor
import app.eventaction.AnnotatedCurrencyRateAction
import app.eventaction.AnnotatedLaunchAppAction
import app.eventaction.AnnotatedMarketLinkAction
import app.thirdpartyapp.AppVersionInfoHandler
import app.thirdpartyapp.ShoppingCartStatusHandler
import bridge.AppStatusMethod
import locale.LanguagePreferences
import ui.JsMethodHandler
import app.payment.webview.PayFinishRequestListener
import app.payment.webview.PaymentWebSession
import app.shopconfig.AppConfig
import app.shoppingcart.interop.CartActionBridge
import app.shoppingcart.interop.ClearHistoryAction
import app.shoppingcart.interop.ClearHistoryAction3
import app.shoppingcart.interop.ClearHistoryAction4
import app.shoppingcart.interop.CurrentUrlReference
import app.shoppingcart.interop.FinishBridge
import app.shoppingcart.interop.LoadUrlAction
import app.shoppingcart.interop.LoadUrlAction3
import app.shoppingcart.interop.LoadUrlAction4
import app.shoppingcart.interop.LoadUrlAction5
import app.shoppingcart.interop.LoadUrlAction6
import app.shoppingcart.interop.RefreshCartLambda
import app.shoppingcart.interop.ShoppingCartTopAppBar
import app.shoppingcart.interop.WebViewBackHandler
import app.shoppingcart.urloverride.ApaylaterEntryOverrider
import app.shoppingcart.urloverride.ExternalViewOverrider
import app.shoppingcart.urloverride.FamilyMartSchemeOverrider
import app.shoppingcart.urloverride.HsbcQrInterceptor
import app.shoppingcart.urloverride.ICashPayOverrider
import app.shoppingcart.urloverride.JkoPayOverrider
import app.shoppingcart.urloverride.LineOverrider
import app.shoppingcart.urloverride.LoginRedirectInterceptor
import app.shoppingcart.urloverride.MyTelriNexInterceptor
import app.shoppingcart.urloverride.OfficialPageOverrider
import app.shoppingcart.urloverride.OpenWalletInterceptor
import app.shoppingcart.urloverride.PXPayPlusInterceptor
import app.shoppingcart.urloverride.PoyaPayInterceptor
import app.shoppingcart.urloverride.ShoppingCartIndexOverrider
import app.shoppingcart.urloverride.TelriNexListOverrider
import app.shoppingcart.urloverride.ThirdPartyPayConfirmOverrider
import app.webview.UrlOverrideScope
import app.webview.UrlOverrider
import bridge.JsBridgeInfo
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.torlanix.activity.NyActionBarActivity
import com.torlanix.base.router.args.ShoppingCartV2Arg
import executor.BridgeExecutor
import jsbridge.JsTargetMethod
import payment2.WeChatPayProcessor
import topbar.ActionType
import topbar.TopBarIcon
import webrequest.RequestListener
import webview.WebController

/**
 * The shop's web cart: the cart page of the shop's site in a web view under a top bar. The page
 * talks to the app through its JS bridge ([CartBridge], named "CartBridge" in the page), the link
 * rules ([urlOverriders], first match wins) hand pay links to pay apps, open the order list or the
 * login, and back follows the page's top-bar setting.
 */
class ShoppingCartV2Activity : NyActionBarActivity() {

    /**
     * Attached to the web view first in onCreate; every load and clear-history action and
     * handleIntent go through it.
     */
    val webController = WebController()

    /** The top bar's navigation glyph, as the page last set it. */
    val topBarIcon = mutableStateOf(TopBarIcon.Back)

    /** The top bar's title: the page's title. */
    val title = mutableStateOf("")

    /** What back does, as the page last set it. */
    val backActionHandler = BackActionHandler()

    /**
     * Set in onCreate; reading these before that throws UninitializedPropertyAccessException.
     */
    lateinit var weChatPay: WeChatPayProcessor
        private set
    lateinit var paymentSession: PaymentWebSession
        private set
    lateinit var aliPay: AliPayProcessor
        private set

    /** The link rules, tried in this order; the first that takes a link wins. */
    lateinit var urlOverriders: List<UrlOverrider>
        private set
    private lateinit var requestListeners: List<RequestListener>
    /**
     * The table that dispatch searches: one entry per (entry point, event name), built once in
     * onCreate.
     */
    private lateinit var bridges: List<BridgeEntry>

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webController.attach(webView)

        val topBar = ComposeView(this)
        topBar.setContent {
            // Reading topBarIcon.value and title.value inside composition makes the bar redraw
            // when the page changes them; the last lambda only logs the current URL.
            ShoppingCartTopAppBar(topBarIcon.value, title.value, { onBack() }) {
                Log.d(TAG, "page: " + webController.webViewHolder()?.currentUrl)
            }
        }
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.addView(topBar, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        // Height 0 with weight 1 gives the web view all the height below the top bar.
        root.addView(webView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(root)

        // The processors must exist before the lists below, because those lists take their
        // urlOverrider, urlHandler and bridge members.
        weChatPay = WeChatPayProcessor(this, LoadUrlAction6(webController), CurrentUrlReference(webController), ClearHistoryAction(webController))
        paymentSession = PaymentWebSession(this, LoadUrlAction5(webController))
        aliPay = AliPayProcessor(this, LoadUrlAction4(webController), ClearHistoryAction4(webController))
        // Tried with any(), which stops at the first rule that returns true, so a rule earlier in
        // the list gets each link first; for example a login redirect is seen before any pay rule.
        urlOverriders = listOf(
            LoginRedirectInterceptor(this, RefreshCartLambda(this)),
            ThirdPartyPayConfirmOverrider(this, LoadUrlAction(webController), ClearHistoryAction(webController)),
            TelriNexListOverrider(this),
            OfficialPageOverrider(this),
            JkoPayOverrider(this),
            ICashPayOverrider(this),
            LineOverrider(this),
            PXPayPlusInterceptor(this),
            PoyaPayInterceptor(this),
            OpenWalletInterceptor(this),
            FamilyMartSchemeOverrider(this),
            HsbcQrInterceptor(this),
            ApaylaterEntryOverrider(this),
            ExternalViewOverrider(this),
            MyTelriNexInterceptor(this),
            weChatPay.urlOverrider,
            paymentSession.urlOverrider,
            aliPay.urlOverrider,
            // Last: any other link that names one of the app's screens opens that screen.
            ShoppingCartIndexOverrider(this),
        )
        // Every request is passed to both listeners in this order; neither one can change the
        // response.
        requestListeners = listOf(
            weChatPay.urlHandler,
            PayFinishRequestListener(LoadUrlAction3(webController), ClearHistoryAction3(webController)),
        )
        // Each JsBridgeInfo pairs an event name with the entry point it must arrive on, e.g.
        // "Finish" only through triggerApp.
        val finish = FinishBridge(JsBridgeInfo("Finish", JsTargetMethod.TriggerApp), this)
        val topBarAction = CartActionBridge(JsBridgeInfo("SetTopBarAction", JsTargetMethod.SetApp), this)
        val executor = BridgeExecutor(webView)
        // All handlers share one BridgeExecutor on this web view, each set through its own setter,
        // before the table entries that call them are built.
        listOf(finish, topBarAction, weChatPay.jsBridge).forEach { it.bindExecutor(executor) }
        paymentSession.bridge.attachExecutor(executor)
        aliPay.bridge.setExecutor(executor)
        // The table is built by joining the handler groups; if two entries share an entry point
        // and name, the one earlier in the list wins in dispatch. The payment-session and AliPay
        // handlers get "" when the page names no callback.
        bridges = listOf(finish, topBarAction, weChatPay.jsBridge).map { bridge ->
            BridgeEntry(bridge.method, bridge.eventName) { json, callback -> bridge.handle(bridge.parse(json), callback) }
        } + BridgeEntry(paymentSession.bridge.method, paymentSession.bridge.eventName) { json, callback ->
            paymentSession.bridge.onResult(paymentSession.bridge.parse(json), callback.orEmpty())
        } + BridgeEntry(aliPay.bridge.method, aliPay.bridge.eventName) { json, callback ->
            aliPay.bridge.handle(aliPay.bridge.parse(json), callback.orEmpty())
        } + listOf(AddToCartTracker(this), ViewItemTracker(this), BeginCheckoutTracker(this), CartEmptyTracker(), ValueEventTracker()).map { tracker ->
            tracker.setExecutor(executor)
            // Trackers parse the data JSON themselves and hand the parsed event to handleEvent.
            BridgeEntry(tracker.getMethod(), tracker.getEventName()) { json, callback -> tracker.handleEvent(tracker.parse(json), callback) }
        } + listOf<JsMethodHandler<*>>(AnnotatedLaunchAppAction(this), AnnotatedMarketLinkAction(this), AnnotatedCurrencyRateAction(LanguagePreferences(this))).map { action ->
            action.bindExecutor(executor)
            // These actions get the raw data string, without parsing.
            BridgeEntry(action.method, action.eventName) { json, callback -> action.execute(json, callback) }
        } + listOf<AppStatusMethod>(ShoppingCartStatusHandler(this), AppVersionInfoHandler(webView.settings.userAgentString)).map { status ->
            status.setExecutor(executor)
            // The version handler gets the web view's user-agent string as built here.
            BridgeEntry(status.method, status.eventName()) { json, callback -> status.execute(status.parse(json), callback) }
        }

        // Set after urlOverriders is assigned, because the client reads it on every navigation.
        webView.webViewClient = CartWebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, pageTitle: String?) {
                // A page with no title gives an empty top-bar title.
                title.value = pageTitle.orEmpty()
            }
        }
        // The page reaches these methods as window.CartBridge, e.g. CartBridge.triggerApp(json).
        webView.addJavascriptInterface(CartBridge(), "CartBridge")
        // Always enabled, so system back always runs onBack and never uses the default back
        // behaviour.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onBack()
        })
        // The first load; later intents arrive through onNewIntent.
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return the new intent; the cart page then loads again with
        // that intent's refreshStatus.
        setIntent(intent)
        handleIntent(intent)
    }

    /** Loads the shop's cart page (the arguments' refresh status goes along). */
    fun handleIntent(intent: Intent?) {
        // With no extras, an empty Bundle is read, so the arguments' defaults are used.
        val arg = ShoppingCartV2Arg.fromBundle(intent?.extras ?: Bundle())
        webController.loadUrl(cartUrl(arg.refreshStatus))
    }

    /**
     * Back, from the top bar or the system: a pay page's own rule first (WeChat Pay HK), then the
     * page's setting: [ActionType.Close] closes the cart, [ActionType.JsiBack] steps the page
     * history back and closes the cart at its first page.
     */
    fun onBack() {
        // Close is checked before the WeChat Pay rule, so while the page has set Close, back
        // closes the cart even on a pay page.
        if (backActionHandler.action == ActionType.Close) {
            finish()
            return
        }
        // True means the WeChat Pay handler has used up this back press.
        if (weChatPay.backPressHandler.handleBackPress()) return
        // Goes back in the page history; when there is nothing to go back to, the cart closes.
        if (!WebViewBackHandler(webController).goBackIfPossible()) finish()
    }

    /** What back does (set by the page's top-bar message). */
    class BackActionHandler {
        /**
         * JsiBack until the page's top-bar message sets something else.
         */
        var action: ActionType = ActionType.JsiBack
    }

    /**
     * run takes the data JSON and the callback name (null if none) and returns the answer text or
     * null.
     */
    private class BridgeEntry(val method: JsTargetMethod?, val eventName: String?, val run: (String, String?) -> String?)

    /**
     * The page's JS bridge. Each entry point takes {"name": event name, "data": {...}, "callback":
     * the page's function for the answer}; the handler of that entry point and name takes it.
     */
    inner class CartBridge {
        /**
         * JavascriptInterface methods run on the WebView's background bridge thread; these four
         * move the work to the UI thread and return nothing to the page.
         */
        @JavascriptInterface
        fun setApp(json: String?) = post(JsTargetMethod.SetApp, json)

        @JavascriptInterface
        fun triggerApp(json: String?) = post(JsTargetMethod.TriggerApp, json)

        @JavascriptInterface
        fun payment(json: String?) = post(JsTargetMethod.Payment, json)

        @JavascriptInterface
        fun sendTracking(json: String?) = post(JsTargetMethod.Tracking, json)

        /** A question about the app (version, pay app installed), answered at once. */
        @JavascriptInterface
        fun getAppInfo(json: String?): String? = dispatch(JsTargetMethod.AppInfo, json)

        /**
         * The handler's answer is dropped here; it reaches the page only through the callback.
         */
        private fun post(method: JsTargetMethod, json: String?) {
            runOnUiThread { dispatch(method, json) }
        }
    }

    /**
     * Hands a page message to its handler and returns the handler's answer; an answer also goes to
     * the page's callback, when the message names one.
     */
    fun dispatch(method: JsTargetMethod, json: String?): String? {
        // Text that is not a JSON object is ignored; for example
        // {"name":"Finish","data":{},"callback":"cb"} passes.
        val message: JsonObject = runCatching { JsonParser.parseString(json.orEmpty()).asJsonObject }.getOrNull() ?: return null
        // A message with no name, or with a name that is an object or array, is dropped; a numeric
        // name 5 is matched as "5".
        val name = message.get("name")?.takeIf { it.isJsonPrimitive }?.asString ?: return null
        val callback = message.get("callback")?.takeIf { it.isJsonPrimitive }?.asString
        // data is serialised again as JSON text; a missing data becomes "{}".
        val data = message.get("data")?.toString() ?: "{}"
        // A name that has no handler on this entry point is dropped silently.
        val entry = bridges.firstOrNull { it.method == method && it.eventName == name } ?: return null
        val answer = entry.run(data, callback)
        // The answer is placed into the script as it is, so it must be a valid JS expression:
        // answer {"ok":true} with callback cb runs cb({"ok":true}).
        if (answer != null && callback != null) {
            val webView = webController.webViewHolder()?.webView
            // Posted to the web view so that evaluateJavascript runs on the UI thread even when
            // getAppInfo dispatches on the bridge thread.
            webView?.post { webView.evaluateJavascript("$callback($answer)", null) }
        }
        // Only getAppInfo gives this value back to the page directly.
        return answer
    }

    private inner class CartWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            // A new scope is made for each navigation.
            val scope = UrlOverrideScope(view)
            // True stops the WebView from loading the link; if no rule takes it, the WebView loads
            // it as usual.
            return urlOverriders.any { it.shouldOverrideUrl(scope, request) }
        }

        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
            shouldOverrideUrlLoading(view, LinkRequest(Uri.parse(url)))

        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
            // Called on a background thread with a request that may be null; returning null lets
            // the WebView load the resource itself.
            requestListeners.forEach { it.onRequest(request) }
            return null
        }
    }

    /** A link the page opens, as the link rules read it. */
    private class LinkRequest(private val uri: Uri) : WebResourceRequest {
        /**
         * Fixed values: a link from the old API looks to the rules like a main-frame GET made by a
         * user tap, with no headers.
         */
        override fun getUrl(): Uri = uri
        override fun isForMainFrame(): Boolean = true
        override fun isRedirect(): Boolean = false
        override fun hasGesture(): Boolean = true
        override fun getMethod(): String = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    /**
     * cartUrl adds refreshStatus only when it is non-zero: 2 gives
     * …/V2/ShoppingCart/Index?shopId=<id>&refreshStatus=2, and 0 gives the plain cart URL.
     */
    companion object {
        private const val TAG = "ShoppingCartV2"

        /** The shop's cart page. */
        @JvmStatic
        fun cartUrl(refreshStatus: Int): String =
            AppConfig.webHost() + "/V2/ShoppingCart/Index?shopId=" + AppConfig.getShopId() +
                if (refreshStatus != 0) "&refreshStatus=$refreshStatus" else ""
    }
}
