/*
 * Click listener whose kind picks how owner and payload are cast. Kind 0 reports a
 * designated-payment promotion choice from a CheckoutRadioView. Every other kind sends a gift
 * coupon click from a SalePageGiftCouponItemView. A payload or owner of the wrong type throws
 * ClassCastException on click.
 */
package app.shoppingcart.checkout

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.torlanix.module.shoppingcart.ui.checksalepage.viewholder.SalePageGiftCouponItemView
import giftcoupon.GiftCouponWrapper
import payment.PayTypeWrapper

class CheckoutClickListener(
    private val kind: Int,
    private val owner: ConstraintLayout,
    private val payload: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val checkoutView = owner as CheckoutRadioView
                val payTypeWrapper = payload as PayTypeWrapper
                val checkListener = checkoutView.checkListener
                if (checkListener != null) {
                    // A wrapper with no selected designated promotion sends 0L as the id.
                    val promoId = payTypeWrapper.selectedDesignatePaymentPromotionId ?: 0L
                    // The index comes from the view's PaymentDisplayHelper.lastIndex, not from the
                    // clicked view.
                    checkListener.onPromotionSelected(checkoutView.helper.lastIndex, promoId)
                }
            }
            else -> {
                val giftView = owner as SalePageGiftCouponItemView
                val view = payload as GiftCouponWrapper
                val checkListener = giftView.listener
                if (checkListener != null) {
                    // With no listener set, the click is ignored.
                    checkListener.onCouponClick(view.coupon)
                }
            }
        }
    }
}
