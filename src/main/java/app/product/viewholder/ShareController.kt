package app.product.viewholder

import android.content.Context
import android.view.View
import app.ui.click.BaseViewHolder
import itemmodel.ProductPagerModel

/**
 * The product first screen's pager row, which can share the page: [listener] is the screen it
 * shares for ([shareState]); [selectionListener] takes the page the user moved to.
 */
abstract class ShareController(view: View) : BaseViewHolder<ProductPagerModel>(view) {
    /** Who the row shares for. */
    interface ShareState : ItemCallback

    /** The screen that handles the row's actions. */
    interface ShareCallback

    val context: Context get() = itemView.context

    val shareState: ShareState? get() = listener as? ShareState

    var selectionListener: ((Int) -> Unit)? = null

    var shareCallback: ShareCallback? = null

    init {
        // The row itself has no tap (BaseViewHolder's kind 0 reads an item-list listener).
        itemView.setOnClickListener(null)
    }
}
