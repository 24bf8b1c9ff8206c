/*
 * Lists the layout-template determiners that CouponRouteModule adds as interceptors after the URL
 * and notification determiners.
 */
package com.torlanix.module.coupon.router

import com.torlanix.data.model.layout.LayoutTemplateData
import determiner.Determiner

val layoutDeterminers: List<Determiner<LayoutTemplateData>> = listOf(
    CyteRoListLayoutDeterminer,
    CyteRoLayoutDeterminer,
    CouponLayoutDeterminer,
)
