package app.salepage.filter

import android.view.View
import androidx.fragment.app.Fragment
import com.torlanix.category.productfilter.SalePageBottomSheetDialogFragment
import garvinor.QuickCheckoutOrderInfoPopup
import com.garravio.sdk.wallet.WalletDialogFragment2
import app.wallet.ui.DialogHelper
import app.wallet.ui.exitWallet

/** Click listener shared by several fragments; [action] selects what a click does on [fragment]. */
class FragmentClickListener(
    val fragment: Fragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> (fragment as SalePageBottomSheetDialogFragment).dismiss()
            1 -> (fragment as QuickCheckoutOrderInfoPopup).dismiss()
            else -> {
                val walletFragment = fragment as WalletDialogFragment2
                // Dismiss comes first; the back stack count is then read from the activity's
                // fragment manager.
                walletFragment.dismiss()
                val activity = walletFragment.requireActivity()
                // nothing left on the back stack: leave the wallet entirely
                if (activity.supportFragmentManager.backStackEntryCount <= 0) {
                    // Both codes 0 and 1 only dismiss; every other code is treated as the wallet
                    // dialog.
                    DialogHelper.exitWallet(activity)
                }
            }
        }
    }
}
