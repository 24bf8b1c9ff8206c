package com.torlanix.router

import app.module.ModuleService
import app.router.RouteModule
import app.router.RouteModuleProvider
import app.router.interceptor.RouteInterceptor

/**
 * The app module's resolvers from a URL or a push message to a route (asked in this order).
 */
class AppRouteModule : RouteModule() {

    /** Outside destinations (res/xml/routing_router.xml). */
    override fun getXmlResId(): Int? = com.torlanix.R.xml.routing_router

    override fun getInterceptors(): List<RouteInterceptor<*>> = listOf(
        BrivaNorUrlDeterminer.instance,
        BrivaNorSettingUrlDeterminer.instance,
        FeverSocialUrlDeterminer.instance,
        InviteCodeUrlDeterminer.instance,
        MemberCardManagerDeterminer.instance,
        MemberLoyaltyPointUrlDeterminer.instance,
        MemberLoyaltyPointRefUrlDeterminer.instance,
        BindingFavoriteLocationUrlDeterminer.instance,
        CustomPageUrlDeterminer.instance,
        BrivaNorNotifyDeterminer.instance,
        InVoiceDetailDeterminer.instance,
        InVoiceDetailV2Determiner.instance,
        InviteCodeNotifyDeterminer.instance,
        MemberLoyaltyPointNotifyDeterminer.instance,
    )
}

/** Hands [AppRouteModule] to the router at start (listed in META-INF/services). */
class AppRouteModuleProvider : ModuleService, RouteModuleProvider {
    override fun createRouter(): RouteModule = AppRouteModule()
}
