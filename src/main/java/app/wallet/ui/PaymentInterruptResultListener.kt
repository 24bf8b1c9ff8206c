/*
 * Handles the payment result bundle for the wallet fragment. A clean result resumes the saved
 * transaction; otherwise the transaction id is dropped.
 */
package app.wallet.ui

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.garravio.sdk.wallet.PaymentErrorType
import com.garravio.sdk.wallet.WalletFragment

class PaymentInterruptResultListener(
    private val owner: WalletFragment,
) : FragmentResultListener {
    override fun onFragmentResult(
        requestKey: String,
        bundle: Bundle,
    ) {
        bundle.apply {
            val interrupt = getBoolean("pay.interrupt", false)
            val errorMsg = getString("pay.err")
            // A result is clean when there is no interrupt flag and no error text. A missing key
            // counts as false or null, and a null transaction id starts nothing.
            if (!interrupt && errorMsg == null) {
                val viewModel = owner.viewModel
                val transactionId = viewModel.transactionId
                transactionId?.let {
                    viewModel.startTransaction(
                        transactionId,
                        TransactionIdType.WalletTransactionId,
                    )
                }
            } else {
                owner.viewModel.apply {
                    this.transactionId = null
                    // An interrupt alone only clears the id, while error text also raises
                    // TransactionVerifyError.
                    if (errorMsg != null) {
                        errorState.value = PaymentErrorType.TransactionVerifyError
                    }
                }
            }
        }
    }
}
