/*
 * Opens the product page for a given sale page id, starting the route from the held view's context
 * with no callback.
 */
package com.torlanix.px.telremex

import android.view.View
import launcher.IntentLauncher as SalePageRouter
import app.routing.extras.productPageRouteById

internal class PageSelectLambda(
    private val view: View
) : (Int) -> Unit {
    override fun invoke(salePageId: Int) {
        SalePageRouter.productPageRouteById(salePageId, false).routeWithCallback(view.context, null)
    }
}
