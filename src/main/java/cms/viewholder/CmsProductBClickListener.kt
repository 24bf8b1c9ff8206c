package cms.viewholder

import android.view.View
import app.cms.module.RecommendProductGridItem
import resources.StringResources

/**
 * Product card click of a grid product row (type 0, the only kind these rows use): tracks the
 * click under the grid module's name, then opens the product. A row without a product does nothing.
 */
class CmsProductBClickListener(private val type: Int, private val target: Any?, private val data: Any?) : View.OnClickListener {

    override fun onClick(v: View) {
        val viewHolder = target as CmsProductBViewHolder
        val model = data as RecommendProductGridItem
        val listener = viewHolder.listener
        val product = model.data
        if (product != null) {
            listener.onProductClick(
                    product,
                    v.context.getString(StringResources.fa_cms_product_b),
                    model.trackingInfo
            )
            listener.openProduct(product)
        }
    }
}
