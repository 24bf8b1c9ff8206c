/*
 * Maps deep links, push messages and layout blocks to coupon screens. Each determiner states its
 * target class, answers matchesTarget and builds a RouteMeta in createRouteMeta. Coupon-list and
 * collected-coupon screens go through CouponRouteResolver, while product and detail screens are
 * built from an id. Layout-block determiners reuse URL determiners on the block's link, so one
 * regex serves both.
 */
package com.torlanix.module.coupon.router

import android.content.Context
import app.coupon.routing.CouponRouteResolver
import app.coupon.routing.WelvoNixTab
import com.torlanix.data.model.NotifyMessage
import com.torlanix.data.model.cytero.v2.CouponType
import com.torlanix.data.model.layout.LayoutTemplateData
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.Router
import coupondetail.CouponDetailRoute
import determiner.Determiner
import routes.RoutePaths
import urlregex.CouponUrlRegex
import kotlin.reflect.KClass

/*
 * The coupon module's determiners that CouponUrlDeterminers, CouponNotifyDeterminers and
 * CouponLayoutDeterminers list. URL paths (any host, "/ref/" variants are the referral links):
 * /ecoupon/list[/type], /ecoupon/myecoupon[/type], /ecoupon/history, /v2/ecoupon/list?typedef=..,
 * /ecoupon/product/{id}, /coupon/detail/{id}, /ecoupon/pointexchange. Pushes: the TargetType names
 * below, CustomField1 holds the coupon id where one is needed.
 */

/** Route keys of the coupon screens these determiners open. */
object CouponRouteKeys {
    /**
     * couponProduct builds this route with the coupon id as a Long under "couponId".
     */
    const val COUPON_PRODUCT = "com.torlanix.base.router.args.CouponProduct"

    fun couponProduct(couponId: Long): RouteMeta = Router.build(COUPON_PRODUCT).apply { args.putLong("couponId", couponId) }

    /** The shop coupon's detail (CouponDetailActivity, its route coupondetail.CouponDetailRoute). */
    fun shopCouponDetail(couponId: Long): RouteMeta = CouponDetailRoute.build(couponId, 0L, "link")
}

/** A URL determiner: [regex] on the whole URL, [route] for a match. */
abstract class CouponUrlDeterminer(
    private val regex: Regex,
    private val route: (Context, String, MatchResult) -> RouteMeta,
) : Determiner<String>() {
    override fun getTargetClass(): KClass<String> = String::class
    /**
     * Regex.matches needs the whole URL to match, not just a part of it.
     */
    override fun matchesTarget(target: String): Boolean = regex.matches(target)
    /**
     * Runs the regex again and uses !!, so it throws for a URL that matchesTarget rejects; callers
     * must check first.
     */
    public override fun createRouteMeta(context: Context, target: String): RouteMeta =
        route(context, target, regex.matchEntire(target)!!)
}

/**
 * Allows http or https and any host, then, for ref, a single /ref/<segment> right after the host,
 * then the path, an optional trailing slash and an optional query or fragment, all
 * case-insensitive. A non-ref pattern needs the path right after the host, so it never matches a
 * ref link. Example: a host followed by /ref/a/ecoupon/product/123?x=1 matches the ref product
 * pattern with group 1 "123".
 */
private fun url(path: String, ref: Boolean) =
    Regex("https?://[^/]+" + (if (ref) "/ref/[^/]+" else "") + path + "/?([?#].*)?", RegexOption.IGNORE_CASE)

/**
 * Ignores the match and hands the tab, the regex kind and the whole URL to CouponRouteResolver.
 */
private fun listUrl(tab: WelvoNixTab, regex: CouponUrlRegex): (Context, String, MatchResult) -> RouteMeta =
    { c, u, _ -> CouponRouteResolver(c).resolveCouponUrl(tab, regex, u) }

/**
 * Group 1 is the digit run; a run too long for a Long makes toLong throw NumberFormatException.
 */
private val productUrl: (Context, String, MatchResult) -> RouteMeta = { _, _, m -> CouponRouteKeys.couponProduct(m.groupValues[1].toLong()) }
private val shopDetailUrl: (Context, String, MatchResult) -> RouteMeta = { _, _, m -> CouponRouteKeys.shopCouponDetail(m.groupValues[1].toLong()) }

/**
 * /v2/ecoupon/list matches only here, never the next pattern, because each pattern must begin
 * right after the host.
 */
object CyteRoListUrlDeterminer : CouponUrlDeterminer(url("/v2/ecoupon/list(/[^/?#]*)?", false), listUrl(WelvoNixTab.CouponList, CouponUrlRegex.CouponList))
/**
 * The optional group takes one further segment: /ecoupon/list/x matches, but /ecoupon/list/x/y
 * does not.
 */
object CouponListUrlDeterminer : CouponUrlDeterminer(url("/ecoupon/list(/[^/?#]*)?", false), listUrl(WelvoNixTab.CouponList, CouponUrlRegex.CouponList))
object MyCouponUrlDeterminer : CouponUrlDeterminer(url("/ecoupon/myecoupon(/[^/?#]*)?", false), listUrl(WelvoNixTab.CollectedCouponList, CouponUrlRegex.MyCoupon))
object CouponHistoryUrlDeterminer : CouponUrlDeterminer(url("/ecoupon/history(/[^/?#]*)?", false), listUrl(WelvoNixTab.CouponHistory, CouponUrlRegex.CouponHistory))
/**
 * Only digits form an id, so /ecoupon/product/abc matches nothing here.
 */
object CouponProductUrlDeterminer : CouponUrlDeterminer(url("/ecoupon/product/(\\d+)", false), productUrl)
object ShopCouponDetailUrlDeterminer : CouponUrlDeterminer(url("/coupon/detail/(\\d+)", false), shopDetailUrl)
/**
 * Opens the point exchange list whatever the query holds. This file defines no ref variant of it
 * or of the history link.
 */
object CouponPointExchangeListDeterminer : CouponUrlDeterminer(url("/ecoupon/pointexchange", false), { _, _, _ -> Router.build(RoutePaths.routingCouponPointExchangeListActivity) })
object CyteRoListRefUrlDeterminer : CouponUrlDeterminer(url("/v2/ecoupon/list(/[^/?#]*)?", true), listUrl(WelvoNixTab.CouponList, CouponUrlRegex.CouponList))
object CouponListRefUrlDeterminer : CouponUrlDeterminer(url("/ecoupon/list(/[^/?#]*)?", true), listUrl(WelvoNixTab.CouponList, CouponUrlRegex.CouponList))
object MyCouponRefUrlDeterminer : CouponUrlDeterminer(url("/ecoupon/myecoupon(/[^/?#]*)?", true), listUrl(WelvoNixTab.CollectedCouponList, CouponUrlRegex.MyCoupon))
object CouponProductRefUrlDeterminer : CouponUrlDeterminer(url("/ecoupon/product/(\\d+)", true), productUrl)
object ShopCouponDetailRefUrlDeterminer : CouponUrlDeterminer(url("/coupon/detail/(\\d+)", true), shopDetailUrl)

/** A push determiner: the message's TargetType is [targetType] (any case), [route] for a match. */
abstract class CouponNotifyDeterminer(
    private val targetType: String,
    private val route: (Context, NotifyMessage) -> RouteMeta,
) : Determiner<NotifyMessage>() {
    override fun getTargetClass(): KClass<NotifyMessage> = NotifyMessage::class
    // A null TargetType never matches, while "myecoupon" does match "MyECoupon".
    override fun matchesTarget(target: NotifyMessage): Boolean = targetType.equals(target.TargetType, ignoreCase = true)
    public override fun createRouteMeta(context: Context, target: NotifyMessage): RouteMeta = route(context, target)
}

/**
 * Ignores the message and opens the given tab filtered by the given coupon type.
 */
private fun centre(tab: WelvoNixTab, type: CouponType): (Context, NotifyMessage) -> RouteMeta =
    { c, _ -> CouponRouteResolver(c).resolveWelvoNix(tab, type) }

/**
 * Trims CustomField1 and parses it. Null, blank, non-numeric or out-of-range text gives 0, and "
 * 42 " gives 42.
 */
private fun NotifyMessage.couponId(): Long = CustomField1?.trim()?.toLongOrNull() ?: 0L

/**
 * Of the determiners built with centre, those whose names start with My open the collected-coupon
 * tab and the rest open the coupon list tab; the type picks the filter.
 */
object AllCyteRoListDeterminer : CouponNotifyDeterminer("AllECouponList", centre(WelvoNixTab.CouponList, CouponType.All))
object CyteRoListDeterminer : CouponNotifyDeterminer("ECouponList", centre(WelvoNixTab.CouponList, CouponType.Discount))
object FreeShippingCouponListDeterminer : CouponNotifyDeterminer("FreeShippingECouponList", centre(WelvoNixTab.CouponList, CouponType.Shipping))
object GiftCyteRoListDeterminer : CouponNotifyDeterminer("GiftECouponList", centre(WelvoNixTab.CouponList, CouponType.Gift))
object MyCyteRoDeterminer : CouponNotifyDeterminer("MyECoupon", centre(WelvoNixTab.CollectedCouponList, CouponType.Discount))
object MyFreeShippingCyteRoDeterminer : CouponNotifyDeterminer("MyFreeShippingECoupon", centre(WelvoNixTab.CollectedCouponList, CouponType.Shipping))
object MyGiftCyteRoDeterminer : CouponNotifyDeterminer("MyGiftECoupon", centre(WelvoNixTab.CollectedCouponList, CouponType.Gift))
object MyCouponListDeterminer : CouponNotifyDeterminer("MyCouponList", centre(WelvoNixTab.CollectedCouponList, CouponType.Store))
/**
 * The id determiners below read the id with couponId(), so a missing id still builds a route, with
 * id 0.
 */
object CouponProductDeterminer : CouponNotifyDeterminer("CouponProduct", { _, m -> CouponRouteKeys.couponProduct(m.couponId()) })
object GiftCouponDetailDeterminer : CouponNotifyDeterminer("GiftECouponDetail", { _, m -> CouponDetailRoute.build(m.couponId(), 0L, "push") })
object ShopCouponDetailDeterminer : CouponNotifyDeterminer("ShopCouponDetail", { _, m -> CouponRouteKeys.shopCouponDetail(m.couponId()) })
object CyteRoCustomListDeterminer : CouponNotifyDeterminer("ECouponCustomList", centre(WelvoNixTab.CouponList, CouponType.CyteRoCustom))
object MyCyteRoCustomDeterminer : CouponNotifyDeterminer("MyECouponCustom", centre(WelvoNixTab.CollectedCouponList, CouponType.CyteRoCustom))
object CyteRoCustomDetailDeterminer : CouponNotifyDeterminer("ECouponCustomDetail", { _, m -> CouponDetailRoute.build(m.couponId(), 0L, "push") })

/** A layout block whose link is a coupon URL opens what [url] opens for that URL. */
abstract class CouponLayoutBlockDeterminer(private val url: CouponUrlDeterminer) : Determiner<LayoutTemplateData>() {
    override fun getTargetClass(): KClass<LayoutTemplateData> = LayoutTemplateData::class
    // Needs a non-null linkUrl that the wrapped URL determiner accepts.
    override fun matchesTarget(target: LayoutTemplateData): Boolean = target.linkUrl?.let { url.matchesTarget(it) } ?: false
    // linkUrl!! holds only after matchesTarget has returned true.
    public override fun createRouteMeta(context: Context, target: LayoutTemplateData): RouteMeta = url.createRouteMeta(context, target.linkUrl!!)
}

/**
 * Only the v2 list, coupon list and shop detail links are wrapped, and only in their non-ref
 * forms.
 */
object CyteRoListLayoutDeterminer : CouponLayoutBlockDeterminer(CyteRoListUrlDeterminer)
object CyteRoLayoutDeterminer : CouponLayoutBlockDeterminer(CouponListUrlDeterminer)
object CouponLayoutDeterminer : CouponLayoutBlockDeterminer(ShopCouponDetailUrlDeterminer)

/** The e-coupon detail v2's link (`ecoupon/detail/<id>`, share.Shareable's coupon link): app.coupon.detail2.ECouponDetailActivity. */
object ECouponDetailUrlDeterminer : CouponUrlDeterminer(url("/ecoupon/detail/(\\d+)", false), { _, _, m ->
    app.coupon.detail2.ECouponDetailActivity.route(m.groupValues[1].toLong(), app.shopconfig.AppConfig.getShopId().toLong(), "link")
})
