/*
 * Hosts a WebView that loads a card page from the URL in the fragment's arguments and exposes this
 * fragment to page JavaScript as "android". The page calls getAppInfo to pull JSON: the token and
 * user id, the publishable key with brand and locale, or the card flow and origin tag. It calls
 * triggerApp to push a new token, close the wallet or go back. Both bridge methods first require
 * that the page most recently started, as recorded by CreditCardWebViewClient, has the same
 * scheme, host and port as the loaded URL. When the page navigates to the finish callback path,
 * the client posts an "add.credit.card" result and pops back.
 */
package com.garravio.sdk.wallet

import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import com.garravio.sdk.wallet.data.jsi.JsiAction
import com.garravio.sdk.wallet.data.jsi.TriggerPayloadAdapter
import com.garravio.sdk.wallet.view.SimpleToolBar
import locale.LocaleCode
import hq.LocaleSettings
import iq.CredentialStore
import app.wallet.ui.BackPressRunnable
import app.wallet.ui.ColorIds
import app.wallet.ui.CoreJsonHolder
import app.wallet.ui.DrawableIds
import app.wallet.ui.LayoutIds
import app.wallet.ui.LegacyJsonHolder
import app.wallet.ui.StringIds
import app.wallet.ui.ViewIds
import sp.ColorStateUpdater
import uq.JsonMoshi
import uq.JsonMoshiBuilder
import wq.JsonAdapterFactory

internal class AddCreditCardFragment : Fragment() {
    /**
     * Created in onViewCreated. shouldOverrideUrlLoading turns it off before dispatching back,
     * because the dispatcher skips disabled callbacks.
     */
    internal var backCallback: OnBackPressedCallback? = null
    private var url: String? = null
    /**
     * Stays Add when the fragment has no arguments.
     */
    private var cardFlow: CardFlowType = CardFlowType.Add
    private var originTag: String = ""

    /**
     * Written by the WebViewClient on the UI thread and read by the bridge methods, which WebView
     * runs on a background thread, so writes must be visible across threads.
     */
    @Volatile
    private var currentPageUrl: String? = null
    /**
     * Shared with the host activity, so the token and user seen here are the activity's.
     */
    private val viewModel by activityViewModels<EnterUiState>()
    /**
     * Lazy because requireContext only works once the fragment is attached. It is first touched
     * from getAppInfo.
     */
    private val localeSettings by lazy {
        LocaleSettings(requireContext())
    }
    private val credentialStore: CredentialStore by lazy {
        CredentialStore(requireContext())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            url = it.getString("param3")
            cardFlow = CardFlowType.getCardFlow(it.getString("param2"))
            originTag = it.getString("param1").orEmpty()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(LayoutIds.fragment_web, container, false)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireContext().let { ctx ->
            ColorStateUpdater.update(
                ContextCompat.getColor(ctx, ColorIds.black_100),
                true,
                viewModel.pendingVerification,
            )
        }
        val webView = view.findViewById<WebView>(ViewIds.webview)
        val addCreditCardToolbar: SimpleToolBar = view.findViewById(ViewIds.add_credit_card_toolbar)
        // The close icon goes through the dispatcher, the same path as a system back press.
        addCreditCardToolbar.setLeftIcon(DrawableIds.icon_common_close, requireContext().getColor(ColorIds.black_900)) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // The when covers both flows without an else, so a new CardFlowType must add a title here.
        val titleResId =
            when (cardFlow) {
                CardFlowType.Add -> StringIds.add_credit_card_title
                CardFlowType.Instalment -> StringIds.open_instalment_title
            }
        addCreditCardToolbar.setTitle(getString(titleResId))
        addCreditCardToolbar.setTitleColor(requireContext().getColor(ColorIds.black_900))
        webView?.apply {
            requestFocus(View.FOCUS_DOWN)
            // settings
            with(settings) {
                setSupportZoom(false)
                builtInZoomControls = false
                javaScriptEnabled = true
                domStorageEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true
                javaScriptCanOpenWindowsAutomatically = true
                // Insecure subresources are blocked on secure pages.
                settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                // Remote debugging of the page is on only when the app is built debuggable.
                WebView.setWebContentsDebuggingEnabled(
                    (requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0,
                )
            }
            webViewClient = CreditCardWebViewClient()
            // These named interfaces are removed before the "android" bridge is added below.
            removeJavascriptInterface("searchBoxJavaBridge_")
            removeJavascriptInterface("accessibility")
            removeJavascriptInterface("accessibilityTraversal")
            settings.savePassword = false
        }
        // Only methods annotated with JavascriptInterface are reachable from page script through
        // this object.
        webView.addJavascriptInterface(this, "android")
        backCallback = addBackCallback(null, false)

        // With no URL nothing loads, and isFromLoadedOrigin then returns false, so both bridge
        // methods do nothing.
        url?.let { webView.loadUrl(it) }
    }

    /**
     * Matches scheme and host case-insensitively and compares ports exactly. For example, hosts
     * "a.test" and "A.TEST" match. The same host with a different scheme or explicit port does
     * not. An absent port is -1 on both sides, so two URLs without ports match.
     */
    private fun isFromLoadedOrigin(pageUrl: String?): Boolean {
        val base = url?.let { Uri.parse(it) } ?: return false
        val page = pageUrl?.let { Uri.parse(it) } ?: return false
        // A base URL with no host, such as a relative one, rejects every page.
        return base.host != null &&
            base.scheme.equals(page.scheme, true) &&
            base.host.equals(page.host, true) &&
            base.port == page.port
    }

    /**
     * Returns "" when the origin check fails, the payload does not parse, or eventType is missing
     * or matches no NavigationTarget name. Names are matched ignoring case, so "wallet" selects
     * Wallet.
     */
    @JavascriptInterface
    @Throws(java.lang.Exception::class)
    fun getAppInfo(payload: String): String {
        if (!isFromLoadedOrigin(currentPageUrl)) {
            return ""
        }
        // A parse failure becomes null here rather than reaching page script, so it falls through
        // to the else branch.
        val infoPayload: InfoPayload? = try {
            val moshi =
                JsonMoshi(
                    JsonMoshiBuilder().apply {
                        addFactory(JsonAdapterFactory())
                    },
                )
            moshi.adapter(InfoPayload::class.java).fromJson(payload) as InfoPayload
        } catch (e: Exception) {
            null
        }
        return when (infoPayload?.eventType?.let { type ->
            NavigationTarget.entries.find { it.name.equals(type, true) }
        }) {
            NavigationTarget.User -> {
                val infoObject =
                    PayCodeError(viewModel.getToken(), viewModel.getUser().userId)
                CoreJsonHolder.jsonParser.adapter(PayCodeError::class.java).toJson(infoObject)
            }

            NavigationTarget.Wallet -> {
                // With no stored key this throws instead of returning "".
                val pubableKey = credentialStore.getPubableKey() ?: throw Exception("no publishable key")
                val brand = localeSettings.getBrand().name
                // An unrecognised locale code falls back to EN_US.
                val code = LocaleCode.fromCode(localeSettings.getLocale()) ?: LocaleCode.EN_US
                val infoObject =
                    InitPayload(
                        pubableKey,
                        brand,
                        code.value,
                    )
                LegacyJsonHolder.moshi.adapter(InitPayload::class.java).toJson(infoObject)
            }

            NavigationTarget.CreditCardPage -> {
                val infoObject =
                    WebCreditCardPageInfo(cardFlow.name, originTag)
                CoreJsonHolder.jsonParser.adapter(WebCreditCardPageInfo::class.java).toJson(infoObject)
            }

            else -> ""
        }
    }

    /**
     * Runs on the bridge thread. Work that touches the activity is posted with runOnUiThread.
     */
    @JavascriptInterface
    fun triggerApp(payload: String) {
        if (!isFromLoadedOrigin(currentPageUrl)) {
            return
        }
        val triggerMessage: TriggerMessage? = try {
            val moshi =
                JsonMoshi(
                    JsonMoshiBuilder().apply {
                        addAdapter(TriggerPayloadAdapter())
                        addFactory(JsonAdapterFactory())
                    },
                )
            moshi.adapter(TriggerMessage::class.java).fromJson(payload) as TriggerMessage
        } catch (e: Exception) {
            null
        }

        // Actions that are not handled below fall into the empty else branch and are ignored.
        when (JsiAction.from(triggerMessage?.action)) {
            JsiAction.UpdateToken -> {
                (triggerMessage?.payload as? UpdateTokenPayload)?.let {
                    viewModel.updateToken(it.token)
                }
            }

            JsiAction.CloseWallet -> {
                // When the close data or its code is missing, the SystemError name is sent.
                val resultCode: String = (triggerMessage?.payload as? TriggerAppCloseData)?.resultCode ?: SubscriptionResultCode.SystemError.name
                requireActivity().runOnUiThread {
                    // Registers a listener on the parent fragment manager for CLAWS_KEY. When a
                    // result arrives under that key, it is re-sent under the same key with the
                    // result code added, and then the back press pops this fragment.
                    setFragmentResultListener(AddCardCreditCardFragment.CLAWS_KEY) { key, bundle ->
                        setFragmentResult(
                            key,
                            bundle.apply {
                                putString(AppAndPayActivity.WALLET_RESULT_CODE_ARG, resultCode)
                            },
                        )
                    }
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }

            JsiAction.Back -> {
                requireActivity().runOnUiThread(BackPressRunnable(this))
            }

            else -> {}
        }
    }

    inner class CreditCardWebViewClient : WebViewClient() {
        override fun onPageStarted(
            view: WebView?,
            url: String?,
            favicon: Bitmap?,
        ) {
            // Recorded before super so the origin check follows the page that started loading most
            // recently.
            currentPageUrl = url
            super.onPageStarted(view, url, favicon)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?,
        ): Boolean {
            // The path is matched ignoring case. The "err" query parameter may be absent, in which
            // case a null message is stored.
            if (request?.url?.path?.contains("wallet/payment-method-callback/finish", true) == true) {
                val message = request.url?.getQueryParameter("err")
                backCallback?.isEnabled = false
                // If the fragment is already detached, activity is null and neither the result nor
                // the back press happens.
                activity?.supportFragmentManager?.let { fragmentManager ->
                    fragmentManager.setFragmentResult(
                        "add.credit.card",
                        Bundle().apply {
                            putString("param2", cardFlow.name)
                            putString("add.credit.card.error.message", message)
                        },
                    )
                }
                activity?.onBackPressedDispatcher?.onBackPressed()
                // Returning true keeps the WebView from loading the callback URL itself.
                return true
            }
            // All other URLs get the default handling, which lets the WebView load them.
            return super.shouldOverrideUrlLoading(view, request)
        }
    }
}
