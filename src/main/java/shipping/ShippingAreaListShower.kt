/*
 * When invoked, fills the shipping area view's adapter with the given areas, hides its close view
 * and titles it with the shipping area list string.
 */
package shipping

import android.view.View
import app.res.StringResources
import shippingarea.RecommendWrapper

class ShippingAreaListShower(private val shippingAreaView: ShippingAreaView, private val areas : List<RecommendWrapper>) : () -> Unit {
    override fun invoke() {
        shippingAreaView.adapter.setData(areas)
        shippingAreaView.closeView.visibility = View.GONE
        shippingAreaView.titleView.text = shippingAreaView.resources.getString(StringResources.shoppingcart_shipping_area_list_title)
    }
}
