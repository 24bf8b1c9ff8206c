/*
 * Dispatches a click to one of four handlers picked by kind, casting the untyped target to the
 * type that handler expects. Kind 0 reports a list card's item to its nearby-stocks callback. Kind
 * 1 opens retail-store selection from the cart, and kind 2 resets window brightness and closes a
 * referral-code popup. Any other kind toggles an options group's expansion.
 */
package app.productcard

import android.app.Activity
import android.view.View
import app.cart.CartRefresh
import app.prefs.AnalyticsEventBuilder
import app.retailstore.RetailStoreMode
import app.settings.AppSettings
import app.tracking.TrackingManager
import com.torlanix.module.shoppingcart.ui.checksalepage.ShoppingCartRetailStoreSelector
import com.torlanix.px.selectstore.SelectRetailStoreFragment
import com.torlanix.referee.EmployeeReferralCodePopup
import com.torlanix.views.OptionsCheckGroup
import px.ui.PxRetailStoreHelper as RetailStoreLoader

class ViewClickListener(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val cardView = target as ListProductCardView
                cardView.nearByStocksClickListener?.invoke(
                    cardView.vm.cartItem?.salePageId ?: 0,
                    cardView.vm.cartItem?.singlePicUrl ?: "",
                    cardView.vm.cartItem?.title ?: "",
                )
            }
            1 -> {
                val selector = target as ShoppingCartRetailStoreSelector
                // Flags the GetShoppingCart target dirty before store selection is launched.
                AppSettings.getInstance().refreshManager().markDirty(CartRefresh.Target.GetShoppingCart)
                // Encodes the current mode as 1 for pickup and 0 for any other mode.
                val storeId = if (selector.currentMode == RetailStoreMode.RetailStorePickup) 1 else 0
                TrackingManager.retailStoreSelection(
                    storeId,
                    RetailStoreLoader.PageAction.Back.value,
                    SelectRetailStoreFragment.StoreOption.defaultOptions(),
                ).launch(selector.context)
                // After the selector has been opened, the store hint flag is switched off.
                AnalyticsEventBuilder.getInstance(selector.context).shouldShowStoreHint = false
            }
            2 -> {
                val popup = target as EmployeeReferralCodePopup
                val anchorContext = popup.context
                // Only an Activity context has a window to reset; with any other context the popup
                // is simply dismissed.
                if (anchorContext is Activity) {
                    anchorContext.window.attributes.apply {
                        // A value of -1 returns brightness control to the system setting. The
                        // attributes are reassigned so the window applies the change.
                        screenBrightness = -1.0f
                        anchorContext.window.attributes = this
                    }
                }
                popup.dismiss()
            }
            else -> {
                val group = target as OptionsCheckGroup
                // The flag is flipped first, so updateExpandedState reads the new value.
                group.buttonLayout.expanded = !group.buttonLayout.expanded
                group.updateExpandedState()
            }
        }
    }
}
