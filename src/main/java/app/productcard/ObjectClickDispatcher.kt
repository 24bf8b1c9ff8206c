/*
 * Click listener that uses clickType to choose an action and casts the untyped target to the type
 * that action needs: 0 lowers a quantity control, 1 starts a Line login with analytics, 2 toggles
 * a promotion basket, 3 dismisses and resets a shop info panel, others flip an options group's
 * extra check.
 */
package app.productcard

import account.LoginType
import analytics.AnalyticsTracker
import android.view.View
import com.torlanix.category.ui.ProductCartQtyControlView
import com.torlanix.module.promotion.ui.v3.basket.PromotionBasketLayout
import com.torlanix.views.OptionsCheckGroup
import login.LoginViewImpl
import tracking.StringResources
import app.telrinex.progress.PanelState
import app.telrinex.progress.ShopInfoHost

class ObjectClickDispatcher(private val target: Any, private val clickType: Int): View.OnClickListener {

    override fun onClick(v: View) {
        when (clickType) {
            0 -> {
                val view = target as ProductCartQtyControlView
                val qty = view.binding.qtyText.text.toString().toIntOrNull()
                // The text decides, the decrement uses currentQty; e.g. text "3" lowers currentQty
                // by one and restarts the hide timer, while "0" or non-numeric text changes
                // nothing.
                if (qty != null && qty > 0) {
                    view.setCurrentQty(view.currentQty - 1)
                    view.refreshQtyButtons()
                    view.restartHideTimer()
                }
                // Checked after the decrement, so going from 1 to 0 runs onQtyCleared and
                // collapses in one click.
                if (view.currentQty == 0) {
                    view.onQtyCleared?.invoke()
                    view.collapse()
                }
            }
            1 -> {
                val loginView = target as LoginViewImpl
                loginView.loginForm.clearFocus()
                loginView.loginForm.showProgress()
                AnalyticsTracker.getInstance().trackLoginStatus(null,
                        loginView.context.getString(StringResources.fa_login_method_line),
                        loginView.context.getString(StringResources.fa_login_status_start))
                loginView.loginHandler.startLogin(LoginType.Line)
            }
            2 -> (target as PromotionBasketLayout).toggleExpand()

            3 -> (target as ShopInfoHost).apply {
                setPanelState(PanelState.Dismiss)
                resetShopList()
                sendAnalyticTracking(context.getString(StringResources.fa_retail_store_delivery_trades_order_click_to_close))
            }
            else -> {
                val group = target as OptionsCheckGroup
                group.checkState.extraChecked = !group.checkState.extraChecked
                group.refreshViews()
            }
        }
    }
}
