package coupon.transfer.ui

import com.torlanix.module.coupon.uiv2.transfer.CouponTransferFragment

/**
 * onSubmit callback: submits the phone number currently entered in the phone input.
 */
class PhoneSubmitAction(private val fragment: CouponTransferFragment) : () -> Unit {
    override fun invoke() {
        // Reads the input at submit time, so the number sent is whatever is in the field at that
        // moment.
        fragment.viewModel.submitPhoneNumber(
            fragment.phoneInputView.currentInput
        )
    }
}
