/*
 * Opens the selected destination through the fragment's static openDestination and ignores null
 * selections, so no navigation starts for them.
 */
package navigation.multilayer.ui

import com.torlanix.navigationpage.multilayer.MultiLayerNavigationFragment
import navdata.NavigationDestination

class ItemSelectionConsumer(private val fragment: MultiLayerNavigationFragment) : (NavigationDestination?) -> Unit {
    override fun invoke(selection: NavigationDestination?) {
        selection?.let { MultiLayerNavigationFragment.openDestination(fragment, it) }
    }
}
