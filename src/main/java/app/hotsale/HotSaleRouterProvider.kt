/*
 * Registered through AutoService as a ModuleService, the provider stores the application's package
 * name when initialized, then supplies the hot-sale route module built with that name and the
 * ranking fragment's class name.
 */
package app.hotsale

import android.app.Application
import app.module.ModuleInitializer
import app.module.ModuleService
import app.router.RouteModule
import app.startup.AppInitializer
import com.google.auto.service.AutoService
import com.torlanix.module.hotsale.HotSaleRankingFragment
import com.torlanix.module.hotsale.router.HotSaleRouteModule

@AutoService(ModuleService::class)
class HotSaleRouterProvider : AppInitializer, ModuleInitializer {

    var packageName: String? = null

    override fun initialize(context: Application) {
        packageName = context.packageName
    }

    /**
     * If initialize has not run yet, the module gets an empty package name instead.
     */
    override fun getRouteModule(): RouteModule =
        HotSaleRouteModule(packageName ?: "")

    override fun getFragmentClassName(): String =
        HotSaleRankingFragment::class.java.name

}
