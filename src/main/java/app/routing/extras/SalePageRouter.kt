/*
 * Builds product page routes. A product is addressed either by numeric id with type "Normal", or
 * by product code with type "Hidden". There is also a variant where the caller sets every field.
 */
package app.routing.extras

import app.router.routes.productPageRoute
import com.torlanix.base.router.args.ProductPageActivityArgs
import launcher.IntentLauncher

fun IntentLauncher.productPageRoute(productId: Int) = productPageRouteById(productId, false)

/**
 * The code and host are left null, so the page is identified by id alone.
 */
fun IntentLauncher.productPageRouteById(productId: Int, forceInitDataByApi: Boolean) =
    productPageRoute(
        args = ProductPageActivityArgs(
            productCode = null,
            productId = productId,
            productType = "Normal",
            host = null,
            forceInitDataByApi = forceInitDataByApi,
        )
    )

/**
 * productId is -1 here because the product is looked up by its code.
 */
fun IntentLauncher.productPageRouteByCode(productCode: String, forceInitDataByApi: Boolean) =
    productPageRoute(
        args = ProductPageActivityArgs(
            productCode = productCode,
            productId = -1,
            productType = "Hidden",
            host = null,
            forceInitDataByApi = forceInitDataByApi,
        )
    )

/**
 * Passes every field through as given. The caller chooses productType and which of id or code
 * identifies the product.
 */
fun IntentLauncher.productPageRouteFull(
    productId: Int,
    productCode: String?,
    forceInitDataByApi: Boolean = false,
    productType: String,
    host: String? = null
) =
    productPageRoute(
        args = ProductPageActivityArgs(
            productCode = productCode,
            productId = productId,
            productType = productType,
            host = host,
            forceInitDataByApi = forceInitDataByApi
        )
    )
