/*
 * Binds a stock-query item's title into the options bar title TextView each time the holder is
 * bound.
 */
package app.product.viewholder

import android.view.View
import android.widget.TextView
import productres.IdRes
import app.ui.click.BaseViewHolder
import itemmodel.StoreStockQueryModel as OptionsBarTextItem

class OptionsBarTextViewHolder(itemView: View) : BaseViewHolder<OptionsBarTextItem>(itemView) {
    private val titleView: TextView = itemView.findViewById(IdRes.viewholder_product_options_bar_title_textview)
    override fun bind(item: OptionsBarTextItem) {
        titleView.text = item.title
    }
}
