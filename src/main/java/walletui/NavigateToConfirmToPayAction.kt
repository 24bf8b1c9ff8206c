package walletui

import com.garravio.sdk.wallet.ActivateSuccessFragment
import com.garravio.sdk.wallet.ConfirmToPayFragment
import app.wallet.ui.DialogHelper
import app.wallet.ui.NavigationMode

/** The activation success page's "continue to pay" for a pay link. */
internal class NavigateToConfirmToPayAction(private val fragment: ActivateSuccessFragment) : () -> Unit {
    override fun invoke() {
        DialogHelper.navigate(fragment.requireActivity(), ConfirmToPayFragment(), navigationMode = NavigationMode.Replace)
    }
}
