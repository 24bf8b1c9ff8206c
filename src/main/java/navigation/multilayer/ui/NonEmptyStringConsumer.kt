/*
 * Passes text to the fragment's handleText only when it is neither null nor empty, so empty
 * updates are dropped.
 */
package navigation.multilayer.ui

import com.torlanix.navigationpage.multilayer.MultiLayerNavigationFragment

class NonEmptyStringConsumer(private val fragment: MultiLayerNavigationFragment) : (String?) -> Unit {
    override fun invoke(text: String?) {
        if (!text.isNullOrEmpty()) {
            MultiLayerNavigationFragment.handleText(fragment, text)
        }
    }
}
