/*
 * Gathers the URL-matching coupon determiners, including the Ref variants. CouponRouteModule adds
 * this list before the notification and layout lists.
 */
package com.torlanix.module.coupon.router

import determiner.Determiner

val urlDeterminers: List<Determiner<*>> = listOf(
    CyteRoListUrlDeterminer,
    CouponListUrlDeterminer,
    MyCouponUrlDeterminer,
    CouponHistoryUrlDeterminer,
    CouponProductUrlDeterminer,
    ShopCouponDetailUrlDeterminer,
    CouponPointExchangeListDeterminer,
    CyteRoListRefUrlDeterminer,
    CouponListRefUrlDeterminer,
    MyCouponRefUrlDeterminer,
    CouponProductRefUrlDeterminer,
    ShopCouponDetailRefUrlDeterminer,
    ECouponDetailUrlDeterminer,
)
