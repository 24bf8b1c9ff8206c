/*
 * Shows or repositions the checkout list's hint bubble next to an anchor view, storing the popup
 * on the CheckoutListView so later calls reuse it. If the popup is showing, it is moved to the new
 * anchor. If none exists yet, one is built, given its hint text and a hide listener, then shown
 * later through a posted runnable. A popup that exists but is not showing is left alone.
 */
package app.shoppingcart.checkout

import android.view.View
import android.widget.TextView
import app.res.StringResources
import bubble.BubblePopup
import bubble.BubbleShowRunnable
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.checkoutlist.CheckoutListView
import util.DimensionUtils
import widget.ViewIds

internal class CheckoutBubbleShower(private val view: CheckoutListView) : (View) -> Unit {
    override fun invoke(anchor: View) {
        val bubblePopup = view.bubblePopup
        if (bubblePopup?.popupWindow?.isShowing == true) {
            view.bubblePopup?.let {
                it.attachTo(anchor)
                // Uses the same 200dp right and -30dp vertical offsets as the first show, so a
                // moved bubble keeps the same placement relative to its anchor.
                val xOffset = DimensionUtils.dpToPx(200f, anchor.context.resources.displayMetrics)
                val yOffset = DimensionUtils.dpToPx(-30f, anchor.context.resources.displayMetrics)
                // In PopupWindow.update, the -1 width and height keep the popup's current size.
                it.popupWindow.update(anchor, xOffset, yOffset, -1, -1)
            }
        } else if (view.bubblePopup == null) {
            // Stored on the view before any setup, so a second call made before the posted show
            // runs sees a non-null, non-showing popup and does nothing.
            view.bubblePopup = BubblePopup(view.context)
            view.bubblePopup?.hideListener = BubbleHideLambda(view)
            view.bubblePopup?.let {
                val message = view.context.getString(StringResources.shoppingcart_checkout_radio_bubble_hint)
                val popupView = it.popupWindow.contentView
                val textView = popupView.findViewById<TextView>(ViewIds.bubble_hint_message)
                textView.text = message
                val maxWidth = DimensionUtils.dpToPx(135f, textView.context.resources.displayMetrics)
                // Caps the hint text at 135dp wide, converted to pixels for the current display.
                textView.maxWidth = maxWidth
            }
            view.bubblePopup?.let {
                it.attachTo(anchor)
                val xOffset = DimensionUtils.dpToPx(200f, anchor.context.resources.displayMetrics)
                val yOffset = DimensionUtils.dpToPx(-30f, anchor.context.resources.displayMetrics)
                // Showing is posted to the anchor's message queue, so it happens after this call
                // returns rather than inside it.
                anchor.post(BubbleShowRunnable(it, anchor, xOffset, yOffset))
            }
        }
    }
}
