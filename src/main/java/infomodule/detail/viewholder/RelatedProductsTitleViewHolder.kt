package infomodule.detail.viewholder

import android.view.View
import app.infomodule.detail.InfoModuleItem
import infomodule.detail.InfoModuleBaseViewHolder
import wc.EmptyItem

/** The heading above a detail's related products; its text comes from the layout. */
class RelatedProductsTitleViewHolder(itemView: View) : InfoModuleBaseViewHolder<EmptyItem>(itemView) {
    // Nothing to bind: the heading's text is the layout's.
    override fun bind(data: InfoModuleItem) = Unit
}
