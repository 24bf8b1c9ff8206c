package click

import android.view.View
import android.view.ViewGroup
import com.torlanix.base.ui.component.LineLoginButton
import com.torlanix.productcard.view.ProductCardListView

// type 0 handles a LINE login button click; any other type forwards the click to a product card list view
class SwitchClickListener(private val view: ViewGroup, private val type: Int) : View.OnClickListener {
    /**
     * The clicked view is ignored; the action always targets the view given at construction.
     */
    override fun onClick(clicked: View?) {
        when (type) {
            0 -> LineLoginButton.handleClick(view as LineLoginButton)
            else -> {
                // Any type other than 0 casts to ProductCardListView, so a mismatched view throws
                // ClassCastException.
                val view = (view as ProductCardListView)
                view.performClick()
            }
        }
    }
}
