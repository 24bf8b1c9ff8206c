/*
 * Hides the soft keyboard when a focused view inside the given view and an input method service
 * are both available, then shows the ToastMessage text as a short toast.
 */
package app.shoppingcart.couponselector

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.torlanix.module.shoppingcart.ui.checksalepage.couponselector.CouponSelectorFragment

class CouponToastLambda(
    private val fragment: CouponSelectorFragment,
    private val view: View
) : (ToastMessage) -> Unit {

    override fun invoke(toastMessage: ToastMessage) {
        // findFocus searches only this view's subtree, so focus elsewhere leaves the keyboard
        // open.
        val currentFocus: View? = this.view.findFocus()
        val imm = fragment.context
            ?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        if (currentFocus != null && imm != null) {
            imm.hideSoftInputFromWindow(currentFocus.windowToken, 0)
        }
        Toast.makeText(view.context, toastMessage.message, Toast.LENGTH_SHORT).show()
    }
}
