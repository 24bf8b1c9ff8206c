/*
 * Opens the product page for a tapped card: it builds a route from the click's sale page id with
 * false as the second argument and starts it from the stored context, ignoring the position.
 */
package productbrand.category.ui

import android.content.Context
import app.routing.extras.productPageRouteById
import launcher.IntentLauncher as SalePageRouter
import itemclick.ItemClickListener
import productcard.model.ClickInfo

class ProductClickHandler(private val context: Context) : ItemClickListener {

    override fun onItemClick(position: Int, info: ClickInfo) {
        SalePageRouter.productPageRouteById(info.salePageId, false).start(context, null)
    }
}
