/*
 * Maps a payment error type to a dialog shown on the fragment's host activity, choosing a title,
 * message and optional right-side action per case, while a null type does nothing.
 * TransactionVerifyError instead goes through the fragment's own showError. requireActivity throws
 * if the fragment is not attached to an activity, so this must only be invoked while it is
 * attached.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.PayOfflineDialogFragment
import com.garravio.sdk.wallet.PaymentErrorType

class PayOfflineErrorHandler(private val fragment: PayOfflineDialogFragment) : (PaymentErrorType?) -> Unit {
    override fun invoke(type: PaymentErrorType?) {
        when (type) {
            // Only this case and CodeExpired pass a title; QR errors attach the shared
            // QrCodeErrorAction instance.
            PaymentErrorType.QRCodeError -> fragment.requireActivity().show(
                title = fragment.getString(StringIds.dialog_qr_code_error_title),
                message = fragment.getString(StringIds.dialog_qr_code_error_desc),
                right = QrCodeErrorAction.instance
            )
            PaymentErrorType.FeatureError -> fragment.requireActivity().show(
                message = fragment.getString(StringIds.dialog_desc_feature_error)
            )
            PaymentErrorType.MethodError -> fragment.requireActivity().show(
                message = fragment.getString(StringIds.dialog_desc_method_error)
            )
            PaymentErrorType.SystemTempError -> fragment.requireActivity().show(
                message = fragment.getString(StringIds.error_dialog_system_description)
            )
            // Same message as SystemTempError, but adds SystemErrorAction as the right action.
            PaymentErrorType.SystemFatalError -> fragment.requireActivity().show(
                message = fragment.getString(StringIds.error_dialog_system_description),
                right = SystemErrorAction
            )
            // Title and message are passed by position here; a VerificationStatus built from the
            // fragment is the right action.
            PaymentErrorType.CodeExpired -> fragment.requireActivity().show(
                fragment.getString(StringIds.pay_offline_code_expired_title),
                fragment.getString(StringIds.pay_offline_code_expired_desc),
                right = VerificationStatus(fragment)
            )
            PaymentErrorType.TransactionVerifyError -> fragment.showError(fragment.getString(StringIds.dialog_transaction_verfiy_error_desc))
            null -> Unit
        }
    }
}
