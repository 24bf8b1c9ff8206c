/*
 * Clears the bound EditText each time a ClearInputEvent is delivered, ignoring the event's
 * contents.
 */
package app.shoppingcart.couponselector

import android.widget.EditText
import com.torlanix.module.shoppingcart.ui.checksalepage.couponselector.CouponSelectorFragment

class ClearInputLambda(
    private val fragment: CouponSelectorFragment,
    private val editText: EditText
) : (ClearInputEvent) -> Unit {

    override fun invoke(event: ClearInputEvent) {
        // Deletes in place on the existing Editable rather than replacing it.
        editText.text.delete(0, editText.text.length)
    }
}
