/*
 * Hide listener that CheckoutBubbleShower sets on a newly created bubble. It dismisses the popup
 * window when one exists.
 */
package app.shoppingcart.checkout

import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.checkoutlist.CheckoutListView

internal class BubbleHideLambda(private val view: CheckoutListView) : () -> Unit {
    override fun invoke() {
        view.bubblePopup?.popupWindow?.dismiss()
    }
}
