/*
 * Given a non-null string, opens a MultipassLoginWork screen in AddStack mode, carrying that
 * string and the stored-value action label, then resets the wallet fragment's stored-value view
 * model.
 */
package app.wallet.ui

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.garravio.sdk.wallet.MultipassLoginWork
import com.garravio.sdk.wallet.StoredValueViewModel
import com.garravio.sdk.wallet.WalletFragment

class OpenStoredValueLambda(private val fragment: WalletFragment) : (String?) -> Unit {
    override fun invoke(value: String?) {
        // A null value skips both the navigation and the reset.
        if (value != null) {
            val activity: FragmentActivity = fragment.requireActivity()
            val storedValueFragment = MultipassLoginWork()
            val bundle = bundleOf("param3" to value).apply {
                putString("param2", fragment.getString(StringIds.stored_value_action))
            }
            DialogHelper.openFragment(activity, storedValueFragment, bundle, NavigationMode.AddStack, null)
            (fragment.storedValueViewModel.value as StoredValueViewModel).reset()
        }
    }
}
