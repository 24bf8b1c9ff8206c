/*
 * Builds WalletArguments from the host activity's parsed launch intent and the wallet config
 * loaded from the context. The fragment must be attached, because requireActivity and
 * requireContext throw otherwise.
 */
package app.wallet.ui

import androidx.fragment.app.Fragment
import com.garravio.sdk.wallet.loadWalletConfig
import com.garravio.sdk.wallet.parseWalletIntent

internal class WalletStateLambda(
    private val fragment: Fragment,
) : () -> WalletArguments {
    override fun invoke(): WalletArguments {
        val intentData = parseWalletIntent(fragment.requireActivity().intent)
        val repository = loadWalletConfig(fragment.requireContext())
        return WalletArguments(intentData, repository)
    }
}
