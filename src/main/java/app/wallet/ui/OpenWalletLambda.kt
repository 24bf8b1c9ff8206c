/*
 * Opens WalletHomeFragment in the host activity in PopStackAndAdd mode. After that, only when
 * menuTappedOpenWallet is set and the UrlSource yields a URL, it also starts an ACTION_VIEW
 * activity for that URL.
 */
package app.wallet.ui

import android.content.Intent
import android.net.Uri
import com.garravio.sdk.wallet.HomeFragment
import com.garravio.sdk.wallet.UrlSource
import com.garravio.sdk.wallet.WalletHomeFragment

internal class OpenWalletLambda(
    private val fragment: HomeFragment,
    private val menuTappedOpenWallet: Boolean,
    private val bundle: UrlSource,
) : () -> Unit {
    override fun invoke() {
        DialogHelper.openFragment(
            fragment.requireActivity(),
            WalletHomeFragment(),
            null,
            NavigationMode.PopStackAndAdd,
            null
        )
        if (menuTappedOpenWallet) {
            val payUrl = bundle.url()
            // A null URL skips the external launch, but the fragment switch above has already
            // happened.
            if (payUrl != null) {
                val intent =
                    Intent(Intent.ACTION_VIEW).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        data = Uri.parse(payUrl)
                    }
                fragment.requireActivity().startActivity(intent)
            }
        }
    }
}
