package com.torlanix

import android.app.Application
import api.coroutines.AppCdnHolder
import api.coroutines.AppLoggerHolder
import api.coroutines.DynamicDomainApi
import api.coroutines.FtsApiClient
import api.coroutines.PromotionApi
import app.callbacks.ActivityLifecycleTracker
import app.callbacks.AppContextHolder
import app.cms.AppModule
import app.module.ModuleInitializer
import app.module.ModuleService
import app.router.RouteModuleProvider
import app.router.RouteTableBuilder
import app.router.routes.CouponRouteRegistrar
import app.router.routes.RouteTableInitializer
import app.router.routes.RouteTableInitializer2
import com.torlanix.nineyirouter.NyRouterEngine
import com.torlanix.retrofit.TorlaNixApiClient
import di.AppComponent
import gi.NyRouteBuilder
import java.util.ServiceLoader

/**
 * Sets up the process: context holders, activity tracking, the API services and the feature
 * modules.
 */
class NyApplication : Application() {

    /** The application's object graph (coupon services, preferences, hosts). */
    lateinit var appComponent: AppComponent

    override fun onCreate() {
        super.onCreate()
        AppContextHolder.application = this
        AppContextHolder.context = applicationContext
        AppContextHolder.instance = AppContextHolder().also { it.component = AppModule(applicationContext) }
        // The object graph over the same module; its providers build their instances on first use.
        appComponent = AppComponent(AppContextHolder.instance.component)

        registerActivityLifecycleCallbacks(ActivityLifecycleTracker())

        TorlaNixApiClient.run {
            PromotionApi.webApiService = create(com.torlanix.retrofit.apiservice.WebApiService::class.java)
            PromotionApi.webCdnService = create(com.torlanix.retrofit.apiservice.WebCdnService::class.java)
            FtsApiClient.ftsApiService = create(com.torlanix.retrofit.apiservice.FtsApiService::class.java)
            DynamicDomainApi.dynamicApiService = create(com.torlanix.retrofit.apiservice.DynamicApiService::class.java)
            AppCdnHolder.appCdnService = create(com.torlanix.retrofit.apiservice.AppCdnService::class.java)
            AppLoggerHolder.appLoggerService = create(com.torlanix.retrofit.apiservice.AppLoggerService::class.java)
        }

        ServiceLoader.load(ModuleService::class.java, classLoader).forEach {
            (it as? ModuleInitializer)?.initialize(this)
        }

        // The router with the route tables of the modules that have routes.
        NyRouterEngine.init(this, ServiceLoader.load(ModuleService::class.java, classLoader)
            .mapNotNull { (it as? RouteModuleProvider)?.createRouter() })
        // The route table defined in code (app.router.routes).
        NyRouterEngine.getInstance().addTable(NyRouteBuilder().also { RouteTableInitializer(it); RouteTableInitializer2(RouteTableBuilder(it)); CouponRouteRegistrar(RouteTableBuilder(it)) }.build())
        // Links and push messages resolve to in-app actions through the router's determiners.
        u3.BannerServices.actionResolver = resolver.ActionResolver(this)
    }
}
