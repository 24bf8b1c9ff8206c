package app.wallet.ui

import com.garravio.sdk.wallet.WalletFragment

/**
 * Navigates back by dispatching OnBackPressedDispatcher.
 *
 * @param f Host fragment with the activity reference.
 */
class NavigateBackAction(
    private val f: WalletFragment
) : () -> Unit {
    /**
     * Using the dispatcher lets registered back callbacks run first. requireActivity throws if the
     * fragment is detached.
     */
    override fun invoke() = f.requireActivity().onBackPressedDispatcher.onBackPressed()
}
