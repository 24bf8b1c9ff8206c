/*
 * Routes one click to one of four actions, chosen by kind: 0 clicks a ProductCardComponentView, 1
 * hides a FrameLayout, 2 moves a SelectAreaFragment to the Area step, and any other value tracks
 * an analytics event and then runs ActivityFinisher. target must be the type that kind selects, or
 * the cast throws ClassCastException.
 */
package app.cart.viewmodel

import analytics.AnalyticsTracker
import android.view.View
import android.widget.FrameLayout
import com.torlanix.px.selectstore.selectarea.AreaSelection
import com.torlanix.px.selectstore.selectarea.SelectAreaFragment
import com.torlanix.ui.ProductBottomButton
import navigation.ActivityFinisher
import resources.StringResources

// Shared click listener; kind selects which target type is handled
class ClickHandler(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> (target as ProductCardComponentView).performClick()
            1 -> (target as FrameLayout).setVisibility(View.GONE)
            2 -> (target as SelectAreaFragment).goToStep(AreaSelection.Step.Area)
            else -> {
                // Every value of kind other than 0, 1 and 2 lands here, so target must be a
                // ProductBottomButton.
                val btn = target as ProductBottomButton
                val paramsValue = btn.context.getString(StringResources.fa_sale_page_check_shopping_cart)
                // The three string arguments come from the button's context, so they follow its
                // current locale and resources.
                AnalyticsTracker.getInstance().trackEvent(
                    btn.context.getString(StringResources.fa_sale_page_check_shopping_cart_type),
                    null,
                    paramsValue,
                    btn.context.getString(StringResources.fa_sale_page),
                    null,
                    null
                )
                ActivityFinisher(btn.context).run()
            }
        }
    }
}
