/*
 * Hands a selected navigation state to the fragment's static applyState; a null selection throws
 * at the non-null assertion.
 */
package navigation.multilayer.ui

import com.torlanix.navigationpage.multilayer.MultiLayerNavigationFragment
import navstate.NavigationState

class FragmentSelectionConsumer(private val fragment: MultiLayerNavigationFragment) : (NavigationState?) -> Unit {
    override fun invoke(selection: NavigationState?) {
        MultiLayerNavigationFragment.applyState(fragment, selection!!)
    }
}
