/*
 * Chooses the UrlHandler for a URL by testing fixed rules in order against its normalized form.
 * The first branch of the when that matches wins, so rule order decides which handler a URL
 * matching several rules gets. Most rules are case-insensitive substring checks, either against
 * payment-channel URLs read from AppConfig.getChannelInfo or against fixed hosts and schemes.
 * Error pages are handled by inspecting the err query parameter and the page path. When no rule
 * matches, backAction supplies the result; with no backAction the result is null.
 */
package app.deeplink

import android.net.Uri
import app.callbacks.AppContextHolder
import app.channel.ChannelType
import callback.LoadingView
import logging.Logger
import app.orderresult.OrderFailureHandler
import app.orderresult.OrderPendingHandler
import app.prefs.NavigationSettings
import app.shopconfig.AppConfig
import appsettings.RegionCompanion
import app.urlhandler.CashUrlHandler
import app.urlhandler.HomeUrlHandler
import app.urlhandler.ICashPayUrlHandler
import webview.urlhandler.NullSafeLoadUrlHandler
import webview.urlhandler.OrderArgsUrlHandler
import webview.urlhandler.OrderDetailViewUrlHandler
import webview.urlhandler.OrderListViewUrlHandler
import webview.urlhandler.OrderOpenUrlHandler
import webview.urlhandler.OrderViewUrlHandler
import app.urlhandler.PayMeUrlHandler
import webview.urlhandler.PaymentUrlHandler
import app.urlhandler.PrivacyPolicyUrlHandler
import webview.urlhandler.SafeViewIntentUrlHandler
import webview.urlhandler.SdkActionUrlHandler
import webview.urlhandler.ViewIntentOnlyUrlHandler
import webview.urlhandler.ViewIntentUrlHandler
import app.util.OrderUrlMatcher
import app.util.StringUtils
import webview.UrlHandler

object UrlRouter {

    @JvmStatic
    fun resolve(sdk: LoadingView?, url: String, backAction: (() -> UrlHandler?)?): UrlHandler? {
        val normalizedUrl = StringUtils.normalizeUrl(url)

        val matched: UrlHandler? = when {
            // 錯誤頁
            OrderUrlMatcher.isErrorUrl(normalizedUrl) -> {
                val uri = Uri.parse(normalizedUrl)
                // An absent query becomes "", so the contains checks below simply fail instead of
                // needing null handling.
                val query = uri.query ?: ""
                val errValue = uri.getQueryParameter("err")

                // "err=" is matched case-sensitively and "errMsg" ignoring case. Without either,
                // only a URL containing ref=home gets a handler; others yield null and reach
                // backAction.
                val isErrQueryParamExist = query.contains("err=", ignoreCase = false) || query.contains("errMsg", ignoreCase = true)
                if (isErrQueryParamExist) {
                    when {
                        // The err checks are case-insensitive substrings, so err=NoSpaceLeft also
                        // picks StockListState. If the URI has no path, the let below yields null
                        // and no handler is chosen here.
                        errValue?.contains("NoSpace", true) == true -> StockListState().apply { this.sdk = sdk }
                        errValue?.contains("LinePaymentConfirmFailure", true) == true -> VerifyCodeFragmentConfig()
                        else -> null
                    } ?: uri.path?.let { path ->
                        // Without a specific error handler, pick one by the page path; a known path falls back to the payment handler
                        when {
                            path.contains("ShoppingCart/Index", true) -> when {
                                // The location cart needs both a locationId in the query and
                                // AppConfig's flag. The preview cart needs NavigationSettings,
                                // read from AppContextHolder.context on each call, plus
                                // CartPreview in the query.
                                query.contains("locationId", true) && AppConfig.isLocationCartEnabled() ->
                                    LocationCartUrlHandler().apply { this.sdk = sdk }
                                NavigationSettings.from(AppContextHolder.context).isCartPreviewEnabled() &&
                                        query.contains("CartPreview", true) ->
                                    CartPreviewUrlHandler().apply { this.sdk = sdk }
                                else -> ShoppingCartUrlHandler().apply { this.sdk = sdk }
                            }
                            // An err on this page that matches none of the listed values yields
                            // null, which the elvis below turns into PaymentUrlHandler.
                            path.contains("TelriNex/TelriNexList", true) -> when {
                                errValue?.contains("OrderFailure", true) == true -> OrderFailureHandler()
                                errValue?.contains("PaymentWaitingToPay", true) == true ||
                                        errValue?.contains("DuplicateRequest", true) == true ||
                                        errValue?.contains("OrderProcessing", true) == true -> OrderPendingHandler()
                                else -> null
                            }
                            else -> null
                        } ?: PaymentUrlHandler()
                    }
                } else if (normalizedUrl.contains("ref=home", true)) {
                    HomeUrlHandler()
                } else {
                    null
                }
            }
            OrderUrlMatcher.isPrivacyPolicyUrl(normalizedUrl) -> {
                PrivacyPolicyUrlHandler()
            }
            // If the channel is not configured, getChannelInfo gives null, the comparison with
            // true is false, and the rule is skipped; the other channel rules work the same way.
            AppConfig.getChannelInfo(ChannelType.JKOPay)?.let {
                normalizedUrl.contains(it.url, true)
            } == true -> OrderArgsUrlHandler()
            AppConfig.getChannelInfo(ChannelType.ICashPay)?.let {
                normalizedUrl.contains(it.url, true)
            } == true -> OrderOpenUrlHandler()
            // This cash check sits between channel rules, so a URL that also contains an earlier
            // channel's URL goes to that channel's handler instead.
            OrderUrlMatcher.isCashUrl(normalizedUrl) -> {
                CashUrlHandler()
            }
            AppConfig.getChannelInfo(ChannelType.PoyaPay)?.let {
                normalizedUrl.contains(it.url, true)
            } == true -> ICashPayUrlHandler()
            normalizedUrl.isAPayLaterEntry -> {
                SdkActionUrlHandler(
                    sdkAction = SdkAction.LogAction
                )
            }
            // This rule matches by prefix, not by substring like the channel rules.
            OrderUrlMatcher.startsWith(normalizedUrl, "https://access.line.me/") -> NullSafeLoadUrlHandler()
            AppConfig.getChannelInfo(ChannelType.PayMe)?.let {
                normalizedUrl.contains(it.url, true)
            } == true -> PayMeUrlHandler()
            AppConfig.getChannelInfo(ChannelType.WeChatPayHK)?.let {
                normalizedUrl.contains(it.url, true)
            } == true -> ViewIntentOnlyUrlHandler()
            normalizedUrl.contains("shawn-dev.wallyt.net", true) ||
                    normalizedUrl.contains("mbaapp.ftcwifi.com", true) ||
                    normalizedUrl.contains("ewa.bochk.com", true) -> ViewIntentUrlHandler()
            // Only a URL whose scheme is upwrp, in any case, gets SafeViewIntentUrlHandler.
            normalizedUrl.isUpwrpScheme -> SafeViewIntentUrlHandler()
            AppConfig.getChannelInfo(ChannelType.PXPayPlus)
                ?.let {
                    normalizedUrl.contains(it.url, true)
                } == true -> OrderDetailViewUrlHandler()
            // These two fixed hosts count only when the region equals RegionCompanion.Px.code;
            // otherwise such a URL can still reach the broader isPxPayPlusUrl rule next.
            AppConfig.getRegion() == RegionCompanion.Px.code &&
                    (normalizedUrl.contains("uat.pxpayplus.com", true) ||
                            normalizedUrl.contains("service.pxpayplus.com", true)) -> OrderViewUrlHandler()
            OrderUrlMatcher.isPxPayPlusUrl(normalizedUrl) -> OrderListViewUrlHandler()
            else -> null
        }

        // backAction runs only when no rule matched, and it may itself return null.
        return matched
            ?: backAction?.invoke()
    }

    /**
     * The host must contain "apaylater" and the path must end in "/entry", both ignoring case,
     * e.g. a path of /shop/entry. A missing host or path counts as "", and any parse exception
     * gives false.
     */
    private val String.isAPayLaterEntry: Boolean
        get() {
            return try {
                val host: String = Uri.parse(this).host ?: ""
                val path: String = Uri.parse(this).path ?: ""
                host.contains("apaylater", true) && path.endsWith("/entry", true)
            } catch (e: Exception) {
                false
            }
        }

    private val String.isUpwrpScheme: Boolean
        get() {
            // A parse failure becomes false. A null scheme also gives false, because Kotlin's
            // nullable String equals returns false when comparing null to "upwrp".
            return runCatching {
                Uri.parse(this).scheme.equals("upwrp", true)
            }.getOrDefault(false)
        }

    private object SdkAction {
        /**
         * SdkActionUrlHandler receives this as its sdkAction; each string passed to it goes to
         * Logger.deprecateInfo.
         */
        val LogAction: (String) -> Unit = {
            Logger.deprecateInfo(it)
        }
    }
}
