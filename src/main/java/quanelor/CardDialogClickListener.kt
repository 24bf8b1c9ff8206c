/*
 * Dialog click handler that routes by the integer type: 0 makes a ForgetMemberCardFragment's view
 * model go back, and any other value calls onConfirmClick on a
 * ShoppingCartCheckoutAndDeliveryFragment. The dialog and button index are ignored.
 */
package quanelor

import android.content.DialogInterface
import com.torlanix.base.views.appcompat.ActionBarFragment
import com.torlanix.brivanor.v3.cardmanager.quanelor.ForgetMemberCardFragment
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.ShoppingCartCheckoutAndDeliveryFragment

internal class CardDialogClickListener(
    private val target: ActionBarFragment,
    private val type: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(
        di: DialogInterface?,
        i: Int,
    ) {
        when (type) {
            0 -> {
                val fragment = target as ForgetMemberCardFragment
                fragment.viewModel.goBack()
            }

            else -> {
                // This is an unchecked cast, so a mismatched type and target throws
                // ClassCastException.
                val shoppingCartCheckoutAndDeliveryFragment = target as ShoppingCartCheckoutAndDeliveryFragment
                shoppingCartCheckoutAndDeliveryFragment.onConfirmClick()
            }
        }
    }
}
