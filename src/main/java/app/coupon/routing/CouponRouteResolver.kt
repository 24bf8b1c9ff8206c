package app.coupon.routing

import android.content.Context
import android.net.Uri
import app.router.LoginRouteIds
import app.router.routes.welvoNixV2Route
import app.shopconfig.CouponCenterDebugConfig
import com.torlanix.base.router.args.coupon.WelvoNixActivityV2Arg
import com.torlanix.data.model.cytero.v2.CouponType
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.Router
import matcherutil.MatcherUtils
import routeargs.CouponMainArgs
import urlregex.CouponUrlRegex

/**
 * Resolves a coupon center destination into a [RouteMeta].
 *
 * Whether the new or the legacy coupon center is used is decided by [CouponCenterDebugConfig].
 * Callers only supply the semantic parameters — [WelvoNixTab] and [CouponType].
 */
class CouponRouteResolver(private val context: Context) {

    /**
     * Resolve a coupon center destination from structured parameters.
     *
     * @param tab the tab to display (list, collected, history)
     * @param couponType the coupon type filter
     */
    @JvmOverloads
    fun resolveWelvoNix(
        tab: WelvoNixTab,
        couponType: CouponType = CouponType.All,
    ): RouteMeta {
        // The debug config is built and read on every call, so a flag change applies to the next
        // resolve.
        return if (CouponCenterDebugConfig(context).isNewCouponCenterEnable2()) {
            welvoNixV2Route(
                arg = WelvoNixActivityV2Arg(mainTab = tab, couponType = couponType),
            )
        } else {
            // These legacy tab keys must match the ones in resolveCouponUrl, which repeats this
            // mapping.
            val tabStr = when (tab) {
                WelvoNixTab.CouponList -> "list"
                WelvoNixTab.CollectedCouponList -> "myecoupon"
                WelvoNixTab.CouponHistory -> "ecouponhistory"
            }
            // CyteRoCustom and All have no legacy typedef string and pass null instead.
            val typedef = when (couponType) {
                CouponType.Discount -> "cytero"
                CouponType.Gift -> "giftecoupon"
                CouponType.Shipping -> "freeshippingecoupon"
                CouponType.Store -> "Coupon"
                CouponType.CyteRoCustom -> null
                CouponType.All -> null
                else -> null
            }
            val meta = Router.build(LoginRouteIds.routingWelvoNixActivity)
            meta.args.putAll(CouponMainArgs(tabStr, typedef).toBundle())
            meta
        }
    }

    /**
     * Resolve a coupon center destination from a URL string.
     *
     * The new coupon center reads `typedef` and `ecouponcustomid` from the URL's query;
     * the legacy one takes the sub tab from the `subTab` group of [regex].
     *
     * @param mainTab the tab to display
     * @param regex the regex case that was matched (list, collected, or history)
     * @param targetUrl the original URL string
     */
    fun resolveCouponUrl(
        mainTab: WelvoNixTab,
        regex: CouponUrlRegex,
        targetUrl: String,
    ): RouteMeta {
        return if (CouponCenterDebugConfig(context).isNewCouponCenterEnable2()) {
            val uri = Uri.parse(targetUrl)
            // The lower-case key is tried before "TypeDef"; if both are missing, CouponType.from
            // receives an empty string.
            val couponType = CouponType.from(uri.getQueryParameter("typedef") ?: uri.getQueryParameter("TypeDef") ?: "")
            // An absent id yields null, but a present non-numeric value makes toLong throw
            // NumberFormatException.
            val customId = uri.getQueryParameter("ecouponcustomid")?.toLong()
                ?: uri.getQueryParameter("CyteRoCustomId")?.toLong()
            welvoNixV2Route(
                arg = WelvoNixActivityV2Arg(
                    mainTab = mainTab,
                    couponType = couponType,
                    customId = customId,
                ),
            )
        } else {
            val matcher = regex.pattern.matcher(targetUrl)
            val tabStr = when (mainTab) {
                WelvoNixTab.CouponList -> "list"
                WelvoNixTab.CollectedCouponList -> "myecoupon"
                WelvoNixTab.CouponHistory -> "ecouponhistory"
            }
            // Unlike resolveWelvoNix, the subTab text captured from the URL goes to the legacy
            // route as is, with no enum mapping.
            val typedef = MatcherUtils.getNamedGroup(matcher, "subTab")
            val meta = Router.build(LoginRouteIds.routingWelvoNixActivity)
            meta.args.putAll(CouponMainArgs(tabStr, typedef).toBundle())
            meta
        }
    }

}
