/*
 * A click listener switched on type. Type 0 hides the keyboard for the login view's activity, 1
 * passes the layout to PromotionBasketLayout.handleClick, and any other value runs target as a
 * no-argument function. A mismatched target fails its cast on click.
 */
package login

import android.view.View
import com.torlanix.module.promotion.ui.v3.basket.PromotionBasketLayout
import sp.ActivityUtils

internal class MultiClickListener(private val target: Any, private val type: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> ActivityUtils.hideKeyboard((target as LoginViewImpl).activity, true)
            1 -> PromotionBasketLayout.handleClick(target as PromotionBasketLayout)
            else -> (target as Function0<Unit>).invoke()
        }
    }
}
