package com.torlanix.module.coupon.router

import android.app.Application
import app.module.ModuleInitializer
import app.module.ModuleService
import app.router.RouteModule
import app.router.RouteModuleProvider

/** Hands [CouponRouteModule] (coupon links, pushes and layout blocks) to the router at start (META-INF/services). */
class CouponRouteModuleProvider : ModuleService, ModuleInitializer, RouteModuleProvider {
    var packageName: String? = null

    override fun initialize(context: Application) {
        packageName = context.packageName
    }

    override fun createRouter(): RouteModule = CouponRouteModule(packageName ?: "")
}
