/*
 * Collects the determiners that turn a NotifyMessage into a coupon route. CouponRouteModule adds
 * this list as interceptors after the URL determiners and before the layout determiners.
 */
package com.torlanix.module.coupon.router

import com.torlanix.data.model.NotifyMessage
import determiner.Determiner

val determiners: List<Determiner<NotifyMessage>> = listOf(
    // 推播
    AllCyteRoListDeterminer,
    CyteRoListDeterminer,
    FreeShippingCouponListDeterminer,
    GiftCyteRoListDeterminer,
    StoreCouponListDeterminer,
    MyCyteRoDeterminer,
    MyFreeShippingCyteRoDeterminer,
    MyGiftCyteRoDeterminer,
    MyCouponListDeterminer,
    CouponProductDeterminer,
    GiftCouponDetailDeterminer,
    ShopCouponDetailDeterminer,
    CyteRoCustomListDeterminer,
    MyCyteRoCustomDeterminer,
    CyteRoCustomDetailDeterminer,
)
