/*
 * Given a non-null string, opens AddStackFragment with that string as "param1" through an AddStack
 * navigation. It then clears the PayOfflineViewModel's results. A null input does nothing.
 */
package app.wallet.ui

import androidx.compose.foundation.text.OneStringBundle
import com.garravio.sdk.wallet.AddStackFragment
import com.garravio.sdk.wallet.PayOfflineFragment
import com.garravio.sdk.wallet.PayOfflineViewModel

class AddStackNavigator(private val fragment: PayOfflineFragment) : (String?) -> Unit {
    override fun invoke(it: String?) {
        if (it == null) return
        fragment.requireActivity().navigateTo(
            AddStackFragment(),
            OneStringBundle.of(
                "param1",
                it
            ),
            NavigationType.AddStack
        )
        (fragment.viewModelLazy.value as PayOfflineViewModel).clearResults()
    }
}
