/*
 * Dialog button handler that clears the promotion basket only when built with clearOnConfirm true;
 * with false, a click does nothing.
 */
package se

import android.content.DialogInterface
import com.torlanix.module.promotion.ui.v3.basket.PromotionBasketLayout

class ClearBasketClickListener(
    private val layout: PromotionBasketLayout,
    private val clearOnConfirm: Boolean
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (clearOnConfirm) {
            PromotionBasketLayout.clearBasket(layout)
        }
    }
}
