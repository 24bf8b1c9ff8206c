package com.torlanix.web

import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import com.torlanix.base.router.args.MyTelriNexArgs
import com.torlanix.base.router.args.StampPointPageWebFragmentArg
import session.LoginLocaleHelper

/**
 * The route-named web screens: each shows one page of the shop's web host on the built
 * web view. A URL in the route's args ([WebViewWithControlsFragment.ARG_URL]) wins; otherwise the
 * screen's own page ([pageUrl]). The page is loaded with the login cookie when it needs one (see
 * [loginCookie]).
 */
abstract class ShopWebPageFragment : WebViewWithControlsFragment() {

    /** This screen's page for its route args; null when only the args' URL names it. */
    protected abstract fun pageUrl(args: Bundle): String?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!hasStartUrl) {
            pageUrl(arguments ?: Bundle())?.let {
                startUrl = it
                hasStartUrl = it.isNotBlank()
            }
        }
    }

    override fun loadStartUrl(view: WebView, url: String) {
        val cookie = loginCookie(url)
        if (cookie == null) view.loadUrl(url) else view.loadUrl(url, mapOf("Cookie" to cookie))
    }

    companion object {
        /** [path] on the shop's web host. */
        @JvmStatic
        fun page(path: String): String = config.AppConfig.getWebHost() + path

        /**
         * The login cookie (what the web host's cookie store holds) for a page of a logged-in
         * member on the shop's domain or one of its subdomains; null for a guest, another host
         * or an empty store.
         */
        @JvmStatic
        fun loginCookie(url: String): String? {
            if (!config.AppConfig.isLoggedIn()) return null
            val host = Uri.parse(url).host?.lowercase() ?: return null
            val domain = app.shopconfig.AppConfig.getShopDomain().lowercase()
            if (domain.isEmpty() || (host != domain && !host.endsWith(".$domain"))) return null
            return LoginLocaleHelper.loadCookie(app.callbacks.AppContextHolder.context).ifEmpty { null }
        }
    }
}

/** The invoice detail (push message's invoice link, [com.torlanix.base.router.args.MyInvoiceDetailFragmentArgs]). */
class MyInvoiceDetailFragment : ShopWebPageFragment() {
    override fun pageUrl(args: Bundle): String? = null
}

/** The member's order history (the wallet's link, or the member zone's entry without one). */
class TradesHistoryWebFragment : ShopWebPageFragment() {
    override fun pageUrl(args: Bundle): String = page("V2/TradesOrder/TradesHistory")
}

/** The stamp points page, with the custom page link's `stampinfo` when it has one. */
class StampPointPageWebFragment : ShopWebPageFragment() {
    override fun pageUrl(args: Bundle): String {
        val info = StampPointPageWebFragmentArg.fromBundle(args).stampInfo
        return page("V2/StampPoint/Index") + if (info.isEmpty()) "" else "?stampinfo=" + Uri.encode(info)
    }
}

/** The member's address books; [Mode.Add] opens the new-address form. */
class AddressBooksWebViewFragment : ShopWebPageFragment() {
    enum class Mode(val value: String) { List("list"), Add("add") }

    override fun pageUrl(args: Bundle): String {
        val path = if (args.getString("mode") == Mode.Add.value) "V2/AddressBook/Add" else "V2/AddressBook/Index"
        return page(path) + (args.getString("addressId")?.let { "?addressId=" + Uri.encode(it) } ?: "")
    }
}

/** The favourite location binding page (its link, [com.torlanix.base.router.args.BindingFavoriteLocationFragmentArgs]). */
class BindingFavoriteLocationFragment : ShopWebPageFragment() {
    override fun pageUrl(args: Bundle): String? = null
}

/** A catering reservation (its CMS order link), or the reservations page. */
class CateringReservationDetailFragment : ShopWebPageFragment() {
    override fun pageUrl(args: Bundle): String = page("catalog/inlineWrapper/CateringReservationOrders")
}

/** The social event page (its `/fsevent/` link). */
class FeverSocialWebFragment : ShopWebPageFragment() {
    override fun pageUrl(args: Bundle): String? = null
}

/** The member's location books. */
class MyLocationBooksFragment : ShopWebPageFragment() {
    override fun pageUrl(args: Bundle): String = page("V2/Location/LocationBooks")
}

/** The member's order list, or one order's detail when the args name it. */
class MyTelriNexFragment : ShopWebPageFragment() {
    override fun pageUrl(args: Bundle): String {
        val id = MyTelriNexArgs.fromBundle(args).id
        return if (id.isNullOrEmpty()) page("V2/TelriNex/TradesOrderList") else page("V2/TradesOrder/Detail/$id")
    }
}

/** One order's detail ([com.torlanix.base.router.args.MyTradesDetailFragmentArgs]). */
open class MyTelriNexDetailFragment : ShopWebPageFragment() {
    override fun pageUrl(args: Bundle): String = page("V2/TradesOrder/Detail/" + (args.getString("id") ?: ""))
}

/** One order's detail, second version of the page. */
class MyTelriNexDetailV2Fragment : MyTelriNexDetailFragment() {
    override fun pageUrl(args: Bundle): String = page("V2/TradesOrder/DetailV2/" + (args.getString("id") ?: ""))
}

/** The customer service question form. */
class QuestionInsertFragment : ShopWebPageFragment() {
    override fun pageUrl(args: Bundle): String = page("V2/CustomerService/QuestionInsert")
}

/** The member's regular (subscription) orders. */
class RegularOrderFragment : ShopWebPageFragment() {
    override fun pageUrl(args: Bundle): String = page("V2/RegularOrder/Index")
}

/** The shop's shopping guide. */
class ShoppingGuideFragment : ShopWebPageFragment() {
    override fun pageUrl(args: Bundle): String = page("V2/ShoppingGuide/Index")
}
