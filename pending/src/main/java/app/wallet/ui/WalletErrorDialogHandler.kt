/*
 * Turns a wallet error into the matching dialog on the pay-offline fragment's activity and ignores
 * null or any other error. An empty credit card gets a two-button prompt built here. The other
 * handled errors go through showErrorDialog with string resources for the title and description.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.PayOfflineFragment
import com.garravio.sdk.wallet.PromptDialogFragment
import com.garravio.sdk.wallet.WalletError

class WalletErrorDialogHandler(
    private val walletFragment: PayOfflineFragment,
) : (WalletError?) -> Unit {
    override fun invoke(value: WalletError?) {
        // Every branch calls requireActivity, which throws if the fragment is no longer attached
        // when the error arrives.
        when (value) {
            // The positive button is wired to AddCreditCardAction and the negative one to
            // WalletFragmentCoroutines, both bound to the same fragment.
            WalletError.EmptyCreditCard -> {
                val dialog = PromptDialogFragment()
                dialog.setTitle(walletFragment.getString(R.string.dialog_no_credit_card_title))
                dialog.setDesc(walletFragment.getString(R.string.dialog_no_credit_card_desc))
                dialog.setPositiveButton(
                    walletFragment.getString(R.string.pay_offline_add_credit_card),
                    AddCreditCardAction(walletFragment),
                )
                dialog.setNegativeButton(
                    walletFragment.getString(R.string.dialog_return),
                    WalletFragmentCoroutines(walletFragment),
                )
                DialogLauncher.show(
                    dialog,
                    walletFragment.requireActivity().supportFragmentManager,
                    "empty.credit.card",
                )
            }
            // Only the expired-code and fatal-system cases pass an actionDesc; the other cases
            // show text alone.
            WalletError.CodeExpired -> {
                walletFragment.requireActivity().showErrorDialog(
                    title = walletFragment.getString(R.string.pay_offline_code_expired_title),
                    desc = walletFragment.getString(R.string.pay_offline_code_expired_desc),
                    actionDesc = OpenPayOfflineRefreshAction(walletFragment),
                )
            }

            WalletError.QRCodeError -> {
                walletFragment.requireActivity().showErrorDialog(
                    title = walletFragment.getString(R.string.dialog_qr_code_error_title),
                    desc = walletFragment.getString(R.string.dialog_qr_code_error_desc),
                )
            }

            // Fatal and temporary system errors use the same description and differ only by the
            // shared systemErrorInstance action.
            WalletError.SystemFatalError -> {
                walletFragment.requireActivity().showErrorDialog(
                    desc = walletFragment.getString(R.string.error_dialog_system_description),
                    actionDesc = SystemErrorAction.systemErrorInstance,
                )
            }

            WalletError.SystemTempError -> {
                walletFragment.requireActivity().showErrorDialog(
                    desc = walletFragment.getString(R.string.error_dialog_system_description),
                )
            }

            WalletError.MethodError -> {
                walletFragment.requireActivity().showErrorDialog(
                    desc = walletFragment.getString(R.string.dialog_desc_method_error),
                )
            }

            else -> Unit
        }
    }
}
