/*
 * Click listener that ignores the clicked view and sends its fixed PayTypeWrapper to the
 * CheckoutRadioView's checkListener.onPayTypeClick. It does nothing while no listener is set.
 */
package app.shoppingcart.checkout

import android.view.View
import payment.PayTypeWrapper

class CouponWrapperClickListener(
    private val owner: CheckoutRadioView,
    private val wrapper: PayTypeWrapper
) : View.OnClickListener {
    override fun onClick(view: View) {
        val checkoutView = owner
        val payTypeWrapper = wrapper
        val checkListener = checkoutView.checkListener
        if (checkListener != null) {
            checkListener.onPayTypeClick(payTypeWrapper)
        }
    }
}
