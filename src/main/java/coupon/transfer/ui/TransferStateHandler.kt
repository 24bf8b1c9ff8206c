/*
 * Maps each transfer state emitted by the view model to feedback on the coupon transfer fragment.
 * Input errors are shown on the phone input view, while messages and confirmations open dialogs
 * through DialogHelper. Success shows a toast and closes the fragment. Dialog buttons lead back to
 * the view model, or close the screen through the listeners built here.
 */
package coupon.transfer.ui

import android.widget.Toast
import android.content.DialogInterface
import app.brivanor.NoOpClickListener
import com.torlanix.module.coupon.uiv2.transfer.CouponTransferFragment
import com.torlanix.R
import dialog.DialogHelper
import transfer.PhoneTransferState

/**
 * Reacts to each [PhoneTransferState] emitted while transferring a coupon.
 */
class TransferStateHandler(private val fragment: CouponTransferFragment) : (PhoneTransferState?) -> Unit {
    override fun invoke(state: PhoneTransferState?) {
        // A null state, or any state not listed below, falls through to the empty else branch.
        when (state) {
            PhoneTransferState.EmptyInput -> {
                fragment.phoneInputView.setErrorText(fragment.getString(R.string.coupon_transfer_page_input_alarm_empty))
            }
            PhoneTransferState.InvalidFormat -> {
                fragment.phoneInputView.setErrorText(fragment.getString(R.string.coupon_transfer_page_input_alarm_format))
            }
            is PhoneTransferState.AlertMessage -> {
                DialogHelper.showMessage(
                    fragment.requireContext(),
                    state.message,
                    NoOpClickListener()
                )
            }
            is PhoneTransferState.PhoneSubmit -> {
                // Clears any earlier empty-input or format error before asking for confirmation.
                fragment.phoneInputView.setErrorText("")

                // For example, countryCode "44" with phoneNumber "7700900000" shows "+44
                // 7700900000"; an empty code shows the number alone.
                val fullPhoneNumber = if (state.countryCode.isNotEmpty()) {
                    "+${state.countryCode} ${state.phoneNumber}"
                } else {
                    state.phoneNumber
                }
                // Confirming runs DialogClickListener with kind 0, which passes only
                // state.phoneNumber, without the country code, to transferCoupon.
                DialogHelper.showConfirm(
                    fragment.requireContext(),
                    fragment.getString(R.string.coupon_transfer_page_double_check_dialog_title),
                    fragment.getString(
                        R.string.coupon_transfer_page_double_check_dialog_message,
                        fullPhoneNumber
                    ),
                    "",
                    DialogClickListener(fragment, state, 0),
                    "",
                    NoOpClickListener(),
                    true
                )
            }
            is PhoneTransferState.DismissableError -> {
                // Acknowledging the message calls setInput("") and then reset() on the view model.
                DialogHelper.showMessage(
                    fragment.requireContext(),
                    state.message,
                    DialogInterface.OnClickListener { _, _ -> fragment.viewModel.setInput(""); fragment.viewModel.reset() }
                )
            }
            is PhoneTransferState.FinishableError -> {
                DialogHelper.showMessage(
                    fragment.requireContext(),
                    state.message,
                    DialogDismissListener(fragment, 0)
                )
            }
            // Uses the same closing path as the FinishableError dialog button, but runs it
            // directly after the toast.
            PhoneTransferState.Succeeded -> {
                Toast.makeText(
                    fragment.requireContext(),
                    fragment.getString(R.string.coupon_transfer_page_success),
                    Toast.LENGTH_LONG
                ).show()
                fragment.dialogDismissCallback = TransferFinishAction(fragment)
                fragment.dismiss()
            }
            else -> {}
        }
    }
}
