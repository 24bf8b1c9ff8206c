package app.routing.extras

import android.os.Bundle
import app.router.routes.productPageRoute
import com.torlanix.base.router.args.ProductPageActivityArgs
import com.torlanix.nineyirouter.RouteMeta

/**
 * The product page of a sale page, carrying the opener's route extras (named by
 * app.promotion.detail.SalePageDialogListener).
 */
object SalePageRouter {
    @JvmStatic
    @JvmOverloads
    fun create(salePageId: Int, routeExtra: Bundle? = null): RouteMeta =
        productPageRoute(
            ProductPageActivityArgs(productCode = null, productId = salePageId, productType = "Normal", host = null, forceInitDataByApi = false)
        ).also { meta -> routeExtra?.let { meta.args.putAll(it) } }
}
