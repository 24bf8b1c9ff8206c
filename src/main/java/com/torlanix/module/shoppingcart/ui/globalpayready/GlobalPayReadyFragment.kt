/*
 * A pay-ready fragment that runs the global payment web flow and steers navigation, back presses
 * and app-return links. Its web client reports each page start and finish to the base class, and
 * it routes link clicks through UrlRouter, adding an EFT Pay check in the Hk region. It catches
 * app-scheme PayChannelReturn or unionpay requests, runs their embedded deep link and finishes the
 * activity. Shared state links the callbacks: savePayProcessData stores per-wallet data that link
 * checks and back presses read later. A load error on an EFT Pay page sets needsReload, which
 * onResume consumes with a single reload.
 */
package com.torlanix.module.shoppingcart.ui.globalpayready

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting

import app.dialog2.GlobalPayReadyDialogListener

import app.callbacks.StringRes2

import callback.LoadingView

import app.res.StringResources

import com.torlanix.base.views.dialog.AlertDialogFragment
import com.torlanix.module.shoppingcart.ui.payready.PayReadyFragment
import com.torlanix.web.WebViewWithControlsFragment

import commonres.CommonStrings

import app.deeplink.UrlRouter

import app.brivanor.NoOpClickListener

import app.ui.dialog2.MessageUtils

import payment.EftPayChecker
import e8.PaymentType

import payreadydialog.BackToHomeListener
import payreadydialog.PayReadyDialogCallback

import app.shopconfig.AppConfig
import shopconfig.Region

import statistics.StatisticsTracker

import app.link.UrlAction

import webview.urlhandler.EmptyUrlHandler

import app.util.OrderUrlMatcher

class GlobalPayReadyFragment : PayReadyFragment() {
    /**
     * Stays null until WeChat Pay HK data is saved; a non-null value changes back-press behaviour
     * on the payment page.
     */
    private var wechatPayData: String? = null
    /**
     * Read by the Hk EFT Pay link check; stays empty until AliPay HK data is saved.
     */
    private var aliPayData = ""

    /**
     * Set by onReceivedError and cleared by onResume after it reloads.
     */
    private var needsReload = false

    override val payUrlSuffix: String
        get() = "/GlobalPay?k="

    override fun createWebViewClient(): WebViewClient {
        return PayReadyWebViewClient()
    }

    inner class PayReadyWebViewClient : WebViewWithControlsFragment.DefaultWebViewClient() {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            gotUrl(url)
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            onWebPageFinished()
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            val currentUrl = currentPageUrl
            // The check uses the current page URL, not the failing request's URL, so any failed
            // resource on an EFT Pay page sets the flag.
            if (isEftPayUrl(currentUrl)) {
                needsReload = true
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // The lambda yields an EmptyUrlHandler only in the Hk region when EftPayChecker
            // matches the URL against the saved AliPay data; in every other case it yields null.
            val handler = UrlRouter.resolve(loadingView, url) {
                when (Region.fromCode(AppConfig.regionCode)) {
                    Region.Hk -> {
                        return@resolve EftPayChecker(activity)
                            .takeIf { it.matches(url, aliPayData) }
                            ?.let { EmptyUrlHandler() }
                    }
                    else -> {}
                }
                return@resolve null
            }
            // Returning true stops the WebView from loading the URL; if the handler throws, the
            // default decision is used instead.
            return try {
                if (handler != null) {
                    handler.handle(activity, this@GlobalPayReadyFragment,
                        view, url)
                    true
                } else {
                    super.shouldOverrideUrlLoading(view,
                        url)
                }
            } catch (e: Exception) {
                super.shouldOverrideUrlLoading(view,
                    url)
            }
        }

        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {

            // A null request becomes an empty string, which parses with no scheme, so both checks
            // below come out false.
            val urlString = request?.url?.toString().orEmpty()

            // The scheme check is a substring match, and the host must contain "PayChannelReturn"
            // with exact case, while the unionpay host must match exactly, ignoring case.
            val isPayChannelReturn = try {
                val uri = Uri.parse(urlString)
                uri.scheme?.contains(AppConfig.appScheme) == true &&
                        uri.host?.contains("PayChannelReturn") == true
            } catch (e: Exception) {
                false
            }

            val isUnionPay = try {
                val uri = Uri.parse(urlString)
                uri.scheme?.contains(AppConfig.appScheme) == true &&
                        uri.host?.equals("unionpay", ignoreCase = true) == true
            } catch (e: Throwable) {
                false
            }

            if (isPayChannelReturn || isUnionPay) {
                // The activity finishes whenever a url query parameter exists, even if
                // UrlAction.parse returns null and nothing is invoked.
                request?.url?.getQueryParameter("url")?.let { deepLink ->
                    UrlAction.parse(deepLink)?.invoke(requireActivity())
                    activity?.finish()
                }
            }
            // The request is always handed on to the default handling, whether or not a deep link
            // ran.
            return super.shouldInterceptRequest(view, request)
        }
    }

    override fun savePayProcessData(payProcessDataStr: String, paymentType: String) {
        // Other payment types are ignored, and a repeated call for the same type overwrites the
        // earlier data.
        when (paymentType) {
            PaymentType.AliPayHKEftPay.toString() -> aliPayData = payProcessDataStr
            PaymentType.WechatPayHKEftPay.toString() -> wechatPayData = payProcessDataStr
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    override fun onBackPressed(): Boolean {
        // The local name holds the WebView; without one, the base back handling decides.
        val currentUrl = getWebView() ?: return super.onBackPressed()

        // On the finish page, ask before going back to home
        if (currentUrl.url?.contains("/Pay/Finish") == true) {
            val activity = requireActivity()
            val message = activity.getString(StringResources.PayReady_msg)
            val backToHomeListener = BackToHomeListener(this)
            val positiveText = activity.getString(StringResources.PayReady_backToHome)
            val cancelListener = NoOpClickListener()
            val negativeText = activity.getString(StringRes2.cancel)
            val fragmentManager = activity.supportFragmentManager
            val builder = AlertDialogFragment()
            val bundle = Bundle()
            // The title is stored explicitly as null so the dialog shows only the message.
            bundle.putString("title", null)
            bundle.putString("message", message)
            bundle.putBoolean("cancelable", false)
            bundle.putString("positiveButtonText", positiveText)
            bundle.putString("negativeButtonText", negativeText)
            builder.arguments = bundle
            builder.positiveListener = backToHomeListener
            builder.negativeListener = cancelListener
            builder.show(fragmentManager, "com.torlanix.dialogs.alertDialog")
            return true
        }

        val url = currentUrl.url.orEmpty()
        // On the payment page a back press never leaves: saved WeChat data is loaded into the
        // WebView, and otherwise a warning dialog is shown.
        if (OrderUrlMatcher.matchesPaymentPage(url)) {
            val wechat = wechatPayData
            if (wechat != null) {
                currentUrl.loadUrl(wechat)
                return true
            }
            showMessageDialog(StringResources.pay_ready_back_press_msg)
            return true
        }

        // Pages that OrderUrlMatcher accepts as default-back pages use the base back handling.
        if (OrderUrlMatcher.matchesDefaultBackPage(currentUrl.url.orEmpty())) {
            return super.onBackPressed()
        }


        val url2 = currentUrl.url
        if (url2 == null) {
            showMessageDialog(StringResources.pay_ready_back_press_msg)
            return true
        }

        try {
            // A page counts as the merchant's if its full URL starts with webHost(), or if its
            // parsed host contains that string. An exception in either check skips both and leads
            // to the warning dialog below.
            val merchantUrl = AppConfig.webHost()

            // Check if current URL starts with the merchant URL
            if (url2.startsWith(merchantUrl)) {
                return super.onBackPressed()
            }

            // Check if the current host contains the merchant URL
            val currentHost = Uri.parse(url2).host
            if (currentHost != null && currentHost.contains(merchantUrl)) {
                return super.onBackPressed()
            }
        } catch (e: Exception) {}

        // Any page not matched above keeps the user here, behind a confirmation dialog.
        showMessageDialog(StringResources.pay_ready_back_press_msg)
        return true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = activity
        // loadingView is only assigned when the host activity implements LoadingView.
        if (activity is LoadingView) {
            loadingView = activity
        }
        // This cart snapshot supplies the pay and shipping type groups tracked below.
        checkoutResponse = shoppingCartDataManager.getShoppingCart()
        StatisticsTracker.getInstance()
            .sendScreenView(
                getString(CommonStrings.fa_payment_shipment),
                3,
                null,
                null
            )

        // Each event is sent only when its whole chain of fields is non-null; a null cart sends
        // neither.
        with(checkoutResponse) {
            this?.shoppingCartData?.selectedCheckoutPayTypeGroup?.statisticsTypeDef?.let { payType ->
                val trackingId = androidx.camera.camera2.internal.TrackingCurrency.code()
                // The same tracking code goes to both pay-type calls.
                StatisticsTracker.getInstance().reportPayType(activity, payType, trackingId)
                StatisticsTracker.getInstance().sendPayTypeEvent(payType, trackingId)
            }
            this?.shoppingCartData?.selectedCheckoutShippingTypeGroup?.shippingProfileTypeDef?.let { shippingType ->
                StatisticsTracker.getInstance().sendShippingTypeEvent(shippingType)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Both conditions must hold, and the flag is cleared after one reload. If the user has
        // left the EFT Pay page, the flag stays set until they are back on one.
        if (isEftPayUrl(currentPageUrl) && needsReload) {
            reloadCurrent()
            needsReload = false
        }
    }

    /**
     * Show message dialog
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun showMessageDialog(@StringRes message: Int) {
        // Nothing is shown once the fragment has no activity.
        activity?.let {
            val messageText = it.getString(message)
            val okText = it.getString(StringRes2.ok)
            val positiveListener = GlobalPayReadyDialogListener(it, 2)
            val cancelText = it.getString(StringRes2.cancel)
            MessageUtils.showAlertDialog(it, null, messageText, positiveListener, okText, PayReadyDialogCallback(), cancelText)
        }
    }

    companion object {
        // Determine if current URL is EFT Pay URL
        @JvmStatic
        fun isEftPayUrl(url: String?) = url?.let {
            // Case-insensitive and matched against the whole string, so
            // "/paychannel/alipayhk/eftpay/" must appear with its trailing slash. A null URL gives
            // false.
            Regex("(?i).*/paychannel/alipayhk/eftpay/.*").matches(it)
        } ?: false
    }
}
