package app.util

/**
 * String checks on URLs shared by the URL determiners.
 */
object OrderUrlMatcher {

    /** True for an http or https URL. */
    @JvmStatic
    fun isUrl(url: String?): Boolean =
        url != null && (url.startsWith("http://", true) || url.startsWith("https://", true))

    /** True when the two keys are equal, ignoring case. */
    @JvmStatic
    fun isKeyEqual(key: String?, expected: String): Boolean = key.equals(expected, ignoreCase = true)
    /** True when [url] starts with [prefix], ignoring case. */
    @JvmStatic
    fun startsWith(url: String?, prefix: String): Boolean = url != null && url.startsWith(prefix, ignoreCase = true)

    /** True for an http(s) page on the shop's own hosts (web or API host). */
    private fun isShopPage(url: String): Boolean {
        if (!isUrl(url)) return false
        val authority = runCatching { android.net.Uri.parse(url).authority }.getOrNull() ?: return false
        return authority.equals(app.shopconfig.AppConfig.primaryHost(), true) ||
            authority.equals(app.shopconfig.AppConfig.secondaryHost(), true)
    }

    /** The query parameter names of [url] (none for an opaque or unparsable URL). */
    private fun queryNames(url: String): Set<String> = runCatching {
        android.net.Uri.parse(url).queryParameterNames
    }.getOrNull() ?: emptySet()

    /**
     * True for a shop page the checkout sends back to with an error or a way out: its query names
     * `err`, `errMsg` or `ref` (any case).
     */
    @JvmStatic
    fun isErrorUrl(url: String): Boolean =
        isShopPage(url) && queryNames(url).any { name -> ERROR_PARAMS.any { it.equals(name, true) } }

    private val ERROR_PARAMS = listOf("err", "errMsg", "ref")

    /** True for the shop's privacy-policy page (a path segment `PrivacyPolicy`, any case). */
    @JvmStatic
    fun isPrivacyPolicyUrl(url: String): Boolean = isShopPage(url) && hasPathSegment(url, "PrivacyPolicy")

    /** True for the shop's cash-payment page (a path segment `Cash`, any case). */
    @JvmStatic
    fun isCashUrl(url: String): Boolean = isShopPage(url) && hasPathSegment(url, "Cash")

    private fun hasPathSegment(url: String, segment: String): Boolean = runCatching {
        android.net.Uri.parse(url).pathSegments.any { it.equals(segment, true) }
    }.getOrDefault(false)

    /** True for a page of PX Pay Plus (a host under `pxpayplus.com`). */
    @JvmStatic
    fun isPxPayPlusUrl(url: String): Boolean {
        if (!isUrl(url)) return false
        val host = runCatching { android.net.Uri.parse(url).host }.getOrNull() ?: return false
        return host.equals("pxpayplus.com", true) || host.endsWith(".pxpayplus.com", true)
    }

    /** True for an http(s) page on the shop's own hosts. */
    @JvmStatic
    fun isMatch(url: String?): Boolean = url != null && isShopPage(url)

    /** True for a link the page hands to an outside app as an Android intent link (`intent:`). */
    @JvmStatic
    fun matches(url: String?): Boolean = url != null && url.startsWith("intent:", ignoreCase = true)

    /** True for the shop's pay-ready page (`/Pay/Index` or `/GlobalPay`, any case). */
    @JvmStatic
    fun isPayReadyUrl(url: String?): Boolean = url != null && isShopPage(url) &&
        (url.contains("/Pay/Index", true) || url.contains("/GlobalPay", true))

    /** True for the shop's order-detail page (a path segment `TelriNexDetail`, any case). */
    @JvmStatic
    fun isOrderDetailUrl(url: String?): Boolean = url != null && isShopPage(url) && hasPathSegment(url, "TelriNexDetail")

    /** True for a pay channel's page of the shop (`/PayChannel/` in the path, any case). */
    @JvmStatic
    fun matchesPaymentPage(url: String?): Boolean = url != null && isShopPage(url) &&
        runCatching { android.net.Uri.parse(url).path.orEmpty().contains("/PayChannel/", true) }.getOrDefault(false)

    /** True for the shop's cart pages, where back leaves the pay flow as usual (`ShoppingCart` in the path). */
    @JvmStatic
    fun matchesDefaultBackPage(url: String?): Boolean = url != null && isShopPage(url) &&
        runCatching { android.net.Uri.parse(url).path.orEmpty().contains("ShoppingCart", true) }.getOrDefault(false)

    /** True for a link into the LINE app (its `payment_channels` entry's URL starts it, else `line://`). */
    @JvmStatic
    fun isLineUrl(url: String?): Boolean = url != null &&
        url.startsWith(app.shopconfig.AppConfig.getChannelInfo(app.channel.ChannelType.Line)?.url ?: "line://", true)

    /** True for a PX Pay link (its `payment_channels` entry's URL starts it). */
    @JvmStatic
    fun isPxPayUrl(url: String?): Boolean = url != null &&
        app.shopconfig.AppConfig.getChannelInfo(app.channel.ChannelType.PXPay)?.url?.let { url.startsWith(it, true) } == true

    /** True for a mail or message link (`mailto:`, `sms:`, `smsto:`), which a send-to intent opens. */
    @JvmStatic
    fun isSendToUrl(url: String?): Boolean = url != null &&
        listOf("mailto:", "sms:", "smsto:").any { url.startsWith(it, true) }
}
