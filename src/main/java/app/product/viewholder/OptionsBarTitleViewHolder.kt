/*
 * Shows a spec-chart options bar item's title in the holder's title TextView.
 */
package app.product.viewholder

import android.view.View
import android.widget.TextView
import productres.IdRes
import app.ui.click.BaseViewHolder
import itemmodel.SpecChartOptionsBarModel as OptionsBarTitleItem

class OptionsBarTitleViewHolder(itemView: View) : BaseViewHolder<OptionsBarTitleItem>(itemView) {
    private val titleView: TextView = itemView.findViewById(IdRes.viewholder_product_options_bar_title_textview)
    override fun bind(item: OptionsBarTitleItem) {
        // A null title is shown as an empty string, which clears any text left from an earlier
        // binding.
        titleView.text = item.title ?: ""
    }
}
