/*
 * Sends a click to one of three actions picked by the type code, casting the untyped target to the
 * class that code expects.
 */
package click

import android.view.View
import com.torlanix.base.ui.component.LineLoginButton
import com.torlanix.navigationpage.multilayer.MultiLayerNavigationFragment
import com.torlanix.productcard.view.component.ProductCardFavButton

// type 0: LINE login button, 1: navigate back from the fragment, otherwise toggle the favourite button
class FragmentClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(clicked: View?) {
        when (type) {
            0 -> LineLoginButton.handleClick(target as LineLoginButton)
            // If the fragment is not attached to an activity, the safe call makes the click do
            // nothing.
            1 -> (target as MultiLayerNavigationFragment).activity?.onBackPressed()
            else -> {
                val button = target as ProductCardFavButton
                button.setChecked(!button.checkedState)
            }
        }
    }
}
