package routes

import com.torlanix.base.router.args.brands.BrandSalePageArg
import com.torlanix.nineyirouter.RouteMeta

/** The brand sale-page route of these arguments. */
fun BrandSalePageArg.brandSalePageRoute(): RouteMeta = app.router.routes.brandSalePageRoute(this)
