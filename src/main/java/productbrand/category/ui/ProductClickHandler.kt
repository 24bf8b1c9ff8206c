package productbrand.category.ui

import android.content.Context
import app.routing.extras.SalePageRouter
import listener.ItemClickListener
import model.ClickInfo

/**
 * Opens the sale page for the clicked item; the position argument is ignored.
 */
class ProductClickHandler(private val context: Context) : ItemClickListener {

    override fun onItemClick(position: Int, info: ClickInfo) {
        SalePageRouter.forSalePage(info.salePageId, false).navigate(context, null)
    }
}
