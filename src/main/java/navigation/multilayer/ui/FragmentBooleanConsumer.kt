/*
 * Stores an enabled flag in navigation preferences built from the fragment's application context;
 * the value must not be null.
 */
package navigation.multilayer.ui

import com.torlanix.navigationpage.multilayer.MultiLayerNavigationFragment
import prefs.NavigationPreferences

class FragmentBooleanConsumer(private val fragment: MultiLayerNavigationFragment) : (Boolean?) -> Unit {
    override fun invoke(enabled: Boolean?) {
        NavigationPreferences(fragment.requireContext().applicationContext).setEnabled(enabled!!)
    }
}
