/*
 * Runs one of three click actions, chosen by the type code and each casting the target to its own
 * class. Type 0 opens the stamp point web page for a BrivaNorInfoViewHolder. Type 1 saves the
 * delivery other-option choices from the fragment's adapter to the cart manager. If the cart holds
 * only gift coupons and has no fee, it switches to the free-of-charge pay type. It then asks for a
 * recalculation and finishes the activity. Any other type hides the blur view and the history
 * address list of the store address selector.
 */
package app.ui.shared

import android.view.View
import app.cart.IShoppingCartDataManager
import app.routing.extras.WebRoutes
import com.torlanix.data.model.shoppingcart.v4.DisplayPayType
import com.torlanix.data.model.shoppingcart.v4.StatisticsTypeDef
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.shoppingcartotheroptions.ShoppingCartDeliveryOtherOptionFragment
import com.torlanix.px.selectstore.delivery.RetailStoreAddressSelectFragment
import java.math.BigDecimal

class DispatchingClickListener(
    private val target: Any,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val target = this.target as BrivaNorInfoViewHolder

                // goToStampPoint
                WebRoutes.createWebRouteForKey("com.torlanix.base.router.args.StampPointPageWebFragment").start(target.context, null)
            }
            1 -> {
                val target = this.target as ShoppingCartDeliveryOtherOptionFragment

                // Each option's id, as a string, maps to its selected flag. Wrappers without a
                // delivery type are skipped, and for a duplicate id the last wrapper's value wins.
                val deliveryOtherOptions: HashMap<String, Boolean> = HashMap()
                for (wrapper in target.mAdapter.wrapperList) {
                    val deliveryOtherOption = wrapper.deliveryType
                    if (deliveryOtherOption != null) {
                        deliveryOtherOptions[deliveryOtherOption.id.toString()] = deliveryOtherOption.isSelected
                    }
                }

                target.mIShoppingCartDataManager.setDeliveryOtherOptions(deliveryOtherOptions, target.mSetting)

                val cart = target.mIShoppingCartDataManager.getShoppingCart()
                if (cart != null) {
                    val displayPayTypeList = cart.shoppingCartData?.checkoutType?.displayPayTypeList
                        ?: emptyList<DisplayPayType>()
                    // The loop keeps the last matching index. It stays -1 when no pay type is free
                    // of charge, and then the pay type is never updated.
                    var freeOfChargeIndex = -1
                    for (i in displayPayTypeList.indices) {
                        val type = displayPayTypeList[i]
                        if (type.statisticsTypeDef == StatisticsTypeDef.FreeOfCharge.value) {
                            freeOfChargeIndex = i
                        }
                    }

                    // A cart holding only gift e-coupons with no delivery fee switches to the free-of-charge pay type
                    if (cart.shoppingCartData?.talmeRiaList?.isEmpty() == true &&
                        cart.shoppingCartData?.salePageGiftCyteRoGroupList.orEmpty().isNotEmpty()
                    ) {
                        // Sums totalFee over the selected options only. compareTo is used instead
                        // of equals so that a total of 0.00 still counts as zero, because
                        // BigDecimal equals also compares scale. For example, selected fees of 0
                        // and 0.00 give zero and cause the switch, while any non-zero total keeps
                        // the current pay type.
                        var fee: BigDecimal = BigDecimal.ZERO
                        for (wrapper in target.mAdapter.wrapperList) {
                            if (wrapper.deliveryType?.isSelected == true) {
                                fee = fee.add(wrapper.deliveryType.totalFee)
                            }
                        }
                        if (fee.compareTo(BigDecimal.ZERO) == 0 && freeOfChargeIndex >= 0) {
                            target.mIShoppingCartDataManager.updateDisplayPayType(freeOfChargeIndex, 0)
                        }
                    }
                }
                // The recalculation runs even when no cart was returned. It comes after the
                // options are saved, and the activity closes after that.
                target.mIShoppingCartDataManager.performAction(IShoppingCartDataManager.Action.Calculate)
                target.activity?.finish()
            }
            else -> {
                val target = this.target as RetailStoreAddressSelectFragment

                target.blurView.visibility = View.GONE
                target.historyAddressRecyclerView.visibility = View.GONE
            }
        }
    }
}
