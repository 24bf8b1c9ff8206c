/*
 * Shows the fragment's section view when the value is true, and hides it with GONE, which frees
 * its layout space, when the value is false or null.
 */
package navigation.multilayer.ui

import android.view.View
import com.torlanix.navigationpage.multilayer.MultiLayerNavigationFragment

class HeaderVisibilityToggle(private val fragment: MultiLayerNavigationFragment) : (Boolean?) -> Unit {
    override fun invoke(visible: Boolean?) {
        if (visible == true) {
            fragment.getBinding().sectionView.setVisibility(View.VISIBLE)
        } else {
            fragment.getBinding().sectionView.setVisibility(View.GONE)
        }
    }
}
