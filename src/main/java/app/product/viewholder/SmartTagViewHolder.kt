/*
 * Binds an item's smart tags into a SmartTagView. It passes false as the second bind argument,
 * then records the sale-page origin string and the item's page id on the view.
 */
package app.product.viewholder

import android.view.View
import com.torlanix.category.ui.SmartTagView
import res.StringResources
import productres.IdRes
import app.ui.click.BaseViewHolder
import itemmodel.SmartTagModuleModel as SmartTagItem

internal class SmartTagViewHolder(itemView: View) : BaseViewHolder<SmartTagItem>(itemView) {
    private val smartTagView: SmartTagView = itemView.findViewById(IdRes.product_smart_tag)
    override fun bind(item: SmartTagItem) {
        smartTagView.bindTags(item.tags, false)
        // The origin label and page id are assigned after the tags are bound, so they are set once
        // bindTags has already run.
        val navFrom = itemView.context.getString(StringResources.fa_sale_page)
        val pageId = item.pageId.toString()
        smartTagView.navFrom = navFrom
        smartTagView.salePageId = pageId
    }
}
