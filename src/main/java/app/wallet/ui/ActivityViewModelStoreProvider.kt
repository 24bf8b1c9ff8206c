/*
 * Supplies the host activity's ViewModelStore, so view models are shared across its fragments;
 * throws IllegalStateException if the fragment is detached.
 */
package app.wallet.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

final class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
