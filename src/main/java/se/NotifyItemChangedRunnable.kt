/*
 * Runnable that redraws one row of the basket list by telling the adapter that the item at
 * position changed.
 */
package se

import com.torlanix.module.promotion.ui.v3.basket.PromotionBasketLayout

class NotifyItemChangedRunnable(
    private val layout: PromotionBasketLayout,
    private val position: Int
) : Runnable {

    override fun run() {
        layout.basketAdapter.notifyItemChanged(position)
    }
}
