/*
 * Holds an empty placeholder item. The view is set up once at construction, and bind does nothing.
 */
package app.product.viewholder

import android.view.View
import app.ui.click.BaseViewHolder
import productitem.PlaceholderItem
import utils.ViewUtils

class PlaceholderViewHolder(itemView: View) : BaseViewHolder<PlaceholderItem>(itemView) {
    init {
        ViewUtils.initItemView(itemView)
    }

    override fun bind(data: PlaceholderItem) {}
}
