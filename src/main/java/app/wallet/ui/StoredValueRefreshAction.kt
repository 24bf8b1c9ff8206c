/*
 * Adds a new PasscodeFragment on the activity's back stack, with its "passcode.destination"
 * argument set to StoredValueRefresh. It then calls onStoredValueRefresh on the host fragment's
 * wallet view model.
 */
package app.wallet.ui

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.garravio.sdk.wallet.PasscodeFragment
import com.garravio.sdk.wallet.WalletFragment

private class StoredValueRefreshAction(
    private val host: WalletFragment
) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        PasscodeFragment().apply {
            val bundle = Bundle().apply { putString("passcode.destination", "StoredValueRefresh") }
            DialogHelper.openFragment(activity, this, bundle, NavigationMode.AddStack)
        }
        host.walletViewModel.onStoredValueRefresh()
    }
}
