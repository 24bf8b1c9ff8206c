/*
 * Forwards an emitted position and its ClickInfo unchanged to the item click listener's
 * onItemClick.
 */
package product.ui

import productcard.model.ClickInfo

class ItemInfoCallback(private val listener: itemclick.ItemClickListener) : (Int, ClickInfo) -> Unit {
    override fun invoke(position: Int, clickInfo: ClickInfo) {
        listener.onItemClick(position, clickInfo)
    }
}
