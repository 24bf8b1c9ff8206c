/*
 * For ViewGroup targets, clickType 0 raises a quantity control up to its selling limit, 1 opens
 * the coupon list on a tab chosen by coupon type, 2 forwards to the promotion basket's action
 * listener, and any other value sets every check flag of an options group at once.
 */
package app.productcard

import android.view.View
import android.view.ViewGroup
import com.torlanix.category.ui.ProductCartQtyControlView
import com.torlanix.module.promotion.ui.v3.basket.PromotionBasketLayout
import com.torlanix.views.OptionsCheckGroup
import coupon.CouponListLayout
import coupon.CouponType
import app.ui.dialog2.MessageUtils
import navigation.RouteStop
import productres.ProductStrings

/** Click listener shared by several views; [clickType] selects the action for [target]. */
class ViewClickDispatcher(
        private val target: ViewGroup,
        private val clickType: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (clickType) {
            0 -> {
                val view = target as ProductCartQtyControlView
                val qty = view.binding.qtyText.text.toString().toIntOrNull()
                // Unparsable text counts as 0; e.g. maxSellingQty 5 with text "5" shows the
                // over-limit message, while "4" raises currentQty by one.
                if ((qty ?: 0) >= view.maxSellingQty) {
                    val context = view.context
                    val message = view.context.getString(ProductStrings.product_cart_qty_control_over_selling_qty_message)
                    MessageUtils.show(context, message, null)
                } else {
                    view.setCurrentQty(view.currentQty + 1)
                    view.refreshQtyButtons()
                }
                // Runs in both branches, so the hide timer restarts even when the increase is
                // refused.
                view.restartHideTimer()
            }
            1 -> {
                val layout = target as CouponListLayout
                val tab = when (layout.couponType) {
                    CouponType.GIFT_COUPON -> "giftecoupon"
                    CouponType.SHIPPING_COUPON -> "freeshippingecoupon"
                    else -> "cytero"
                }
                layout.navigator.navigate(RouteStop.CouponList.getStopByScheme(), tab)
            }
            2 -> (target as PromotionBasketLayout).mListener.onActionClick()
            else -> {
                val group = target as OptionsCheckGroup
                val state = group.checkState
                // All five flags take the inverse of allChecked; e.g. allChecked false with some
                // flags true sets all of them to true.
                val checked = !state.allChecked
                state.allChecked = checked
                state.firstChecked = checked
                state.secondChecked = checked
                state.thirdChecked = checked
                state.fourthChecked = checked
                group.refreshViews()
            }
        }
    }
}
