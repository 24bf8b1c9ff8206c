package com.torlanix.px.telremex

import android.view.View
import app.routing.extras.SalePageRouter

/**
 * Opens the sale page for the given id, using the view's context for navigation.
 */
private class PageSelectLambda(
    private val view: View
) : (Int) -> Unit {
    override fun invoke(salePageId: Int) {
        SalePageRouter.forSalePage(salePageId, false).navigate(view.context, null)
    }
}
