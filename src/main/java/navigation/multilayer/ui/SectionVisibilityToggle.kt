/*
 * Toggles the fragment's section view: true makes it visible, while false or null sets GONE so it
 * takes no layout space.
 */
package navigation.multilayer.ui

import android.view.View
import com.torlanix.navigationpage.multilayer.MultiLayerNavigationFragment

class SectionVisibilityToggle(private val fragment: MultiLayerNavigationFragment) : (Boolean?) -> Unit {
    override fun invoke(visible: Boolean?) {
        if (visible == true) {
            fragment.getBinding().sectionView.setVisibility(View.VISIBLE)
        } else {
            fragment.getBinding().sectionView.setVisibility(View.GONE)
        }
    }
}
