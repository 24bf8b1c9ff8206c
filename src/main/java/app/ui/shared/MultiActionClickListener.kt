/*
 * Dispatches a click to one of three actions chosen by type, casting the untyped arg and view to
 * what that action needs. The pair must match the type, or the cast throws on click. The view used
 * is the constructor's object, not the clicked view passed to onClick.
 */
package app.ui.shared

import android.content.Context
import android.view.View
import app.promotion.ui.PromotionViewHolder
import app.promotion.ui.PromotionWrapper
import com.torlanix.base.views.custom.IconTextView
import config.AppConfig
import provider.GsonProvider
import shipping.ShippingWeightProfile
import shipping.ShippingWeightView
import utils.ActivityUtils

/**
 * 多個onclick事件
 * */
class MultiActionClickListener(
        private val type: Int,
        private val arg: Any,
        private val view: Any,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            // Type 0: arg is a lambda that is called with the IconTextView's context.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val a = (arg as (Context) -> Unit)
                val b = (this.view as IconTextView)
                a.invoke(b.context)
            }

            1 -> {
                // Type 1 opens the shipping weight URL built from the web host and the profile's
                // weight and unit.
                val a = (arg as ShippingWeightProfile)
                val b = (this.view as ShippingWeightView)
                ActivityUtils.openUrl(b.context, GsonProvider.getShippingWeightUrl(AppConfig.getWebHost(), a.weight, a.weightUnit), true)
            }

            else -> {
                // Any other type forwards the wrapper's promotion id, promotion type name and
                // match flag to the holder's promotion listener.
                val a = (arg as PromotionViewHolder)
                val b = (this.view as PromotionWrapper)
                a.listener.onPromotionClick(b.promotionId, b.promotionType.name, b.isPromotionMatchCondition)
            }
        }
    }
}
