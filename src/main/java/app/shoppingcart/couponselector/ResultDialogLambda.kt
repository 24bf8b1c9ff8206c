/*
 * Hides the soft keyboard when possible, then shows the AddToCartCoroutine's message in a dialog,
 * passing an AddToCartRetryLambda that wraps the same event as the third argument.
 */
package app.shoppingcart.couponselector

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.torlanix.module.shoppingcart.ui.checksalepage.couponselector.CouponSelectorFragment
import dialog.DialogHelper

class ResultDialogLambda(
    private val fragment: CouponSelectorFragment,
    private val view: View
) : (AddToCartCoroutine) -> Unit {

    override fun invoke(addToCart: AddToCartCoroutine) {
        // Focus is looked up only within this view, so a focused view outside it keeps its
        // keyboard.
        val currentFocus: View? = this.view.findFocus()
        val imm = fragment.context
            ?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        if (currentFocus != null && imm != null) {
            imm.hideSoftInputFromWindow(currentFocus.windowToken, 0)
        }
        DialogHelper.showDialog(
            this.view.context,
            addToCart.message,
            AddToCartRetryLambda(addToCart)
        )
    }
}
