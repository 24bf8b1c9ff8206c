/*
 * Binds a buy-again module into a horizontal product strip. First it applies the module's
 * background colour and padding to the row, then it replaces the product decoration and installs a
 * new ProductAdapter on the inner RecyclerView. Padding starts at dpToPx(0) for the sides and
 * dpToPx(5) for top and bottom. The cmsType field must be set before bind, because it is
 * force-unwrapped into the adapter.
 */
package cms.viewholder

import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.callbacks.IdRes2

import ui.product.ProductDecoration
import ui.product.ProductAdapter

import cms.CmsType
import app.cms.CmsListenerHost

import app.cms.module.BuyAgainItem

class BuyAgainViewHolder(
    itemView: View,
) : CmsViewHolder(itemView) {

    var cmsType: CmsType? = null

    var productTrackingListener: CmsListenerHost.ProductTrackingListener? = null

    override fun bind(item: Any?) {

        // A null item or an item of any other type makes this cast throw.
        val buyAgainItem = item as BuyAgainItem

        val spaceResult = buyAgainItem.cmsSpaceInfo
        val titleResult = buyAgainItem.cmsTitle
        // When the title is turned on, a custom top padding is ignored and the default top padding
        // stays.
        val isTo = titleResult.isTurnOn

        // If there is no space info, the background and padding are left as they were, which on a
        // recycled holder means the previous bind's values.
        spaceResult?.let {
            itemView.setBackgroundColor(Color.parseColor(spaceResult.backgroundColor))

            var paddingLeft = itemView.dpToPx(0.0f)
            var paddingRight = itemView.dpToPx(0.0f)
            var paddingTop = itemView.dpToPx(5.0f)
            var paddingBottom = itemView.dpToPx(5.0f)

            val heightPixels = itemView.resources.displayMetrics.heightPixels
            val widthPixels = itemView.resources.displayMetrics.widthPixels

            // Custom spacing is given as a percentage of the screen size
            if (spaceResult.spacingSetting.equals("custom", ignoreCase = true)) {
                spaceResult.paddingBottom?.let {
                    // Integer math truncates: 3 on a 1999-pixel-high screen gives 3 * 1999 / 100 =
                    // 59 px.
                    paddingBottom = it * heightPixels / 100
                }

                spaceResult.paddingTop?.let {
                    paddingTop = if (!isTo) it * heightPixels / 100 else paddingTop
                }

                spaceResult.paddingLeft?.let {
                    paddingLeft = it * widthPixels / 100
                }

                spaceResult.paddingRight?.let {
                    paddingRight = it * widthPixels / 100
                }
            }
            itemView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }

        val recyclerView = itemView.findViewById<RecyclerView>(IdRes2.cms_buy_again_list)
        recyclerView.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)

        // Bind runs again on recycled holders, so the decoration is replaced on every bind; its
        // size comes from the current list.
        for (i in recyclerView.itemDecorationCount - 1 downTo 0) {
            // Walking from the last index down keeps the lower indices valid while matching
            // decorations are removed.
            if (recyclerView.getItemDecorationAt(i) is ProductDecoration) recyclerView.removeItemDecorationAt(i)
        }
        recyclerView.addItemDecoration(ProductDecoration(itemView.context, buyAgainItem.productList?.size ?: 0))

        recyclerView.adapter = ProductAdapter().apply {
            productList = buyAgainItem.productList ?: emptyList()
            this.listener = BuyAgainInvoker(this@BuyAgainViewHolder)
            // Throws here if cmsType was never assigned.
            this.cmsType = this@BuyAgainViewHolder.cmsType!!
        }
    }
}
