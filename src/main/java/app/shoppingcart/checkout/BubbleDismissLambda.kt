/*
 * Zero-argument callback that dismisses the checkout list's bubble popup window, and does nothing
 * when the popup or its window is null.
 */
package app.shoppingcart.checkout

import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.checkoutlist.CheckoutListView

internal class BubbleDismissLambda(private val view: CheckoutListView) : () -> Unit {
    override fun invoke() {
        view.bubblePopup?.popupWindow?.dismiss()
    }
}
