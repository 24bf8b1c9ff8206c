package app.shoppingcart.checkout

import android.view.View
import payment.PayTypeWrapper

/** The instalment row's banks link: hands the pay type to the radio view's listener. */
class InstallmentBankClick(private val owner: CheckoutRadioView, private val wrapper: PayTypeWrapper) : View.OnClickListener {
    override fun onClick(view: View) {
        owner.checkListener?.onInstallmentBankClick(wrapper)
    }
}
