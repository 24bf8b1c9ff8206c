/*
 * Handles a click in one of two modes chosen by type. Mode 0 reads the current wrapper list from
 * the coupon selector's view model and copies three things into the cart data holder: the selected
 * coupon, the checked states and the selected entry. It then triggers a Calculate action and goes
 * back. Any other type dismisses the brand filter sheet.
 */
package app.shoppingcart.couponselector

import android.view.View
import androidx.fragment.app.Fragment
import com.torlanix.module.shoppingcart.ui.checksalepage.couponselector.CouponSelectorFragment
import com.torlanix.productbrand.category.ProductBrandFilterBottomSheetDialogFragment
import shoppingcartdata.ShoppingCartDataHolder
import wrapper.ProductWrapper

class CouponSelectorClickListener(
    private val fragment: Fragment,
    /** 0: apply the current selection and go back; otherwise: dismiss the brand filter sheet. */
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val couponFragment = fragment as CouponSelectorFragment
                val viewModel = couponFragment.viewModel
                val coupons = viewModel.wrappers
                val repo = viewModel.repository

                // Only the first selected coupon is stored; with none selected, or an empty or
                // null list, id 0L is stored instead.
                val coupon = coupons.value.orEmpty().firstOrNull {
                    it is ProductWrapper.CouponItem && it.isSelected
                } as? ProductWrapper.CouponItem
                if (coupon != null) {
                    repo.cartDataHolder().setSelectedCouponId(coupon.id)
                } else {
                    repo.cartDataHolder().setSelectedCouponId(0L)
                }

                // Every CheckItem's id maps to its checked flag; duplicate ids keep the last one
                // seen.
                val checkMap = HashMap<Long, Boolean>()
                val checkItems = coupons.value.orEmpty()
                for (wrapper in checkItems) {
                    if (wrapper is ProductWrapper.CheckItem) {
                        checkMap[wrapper.id] = wrapper.isChecked
                    }
                }
                repo.cartDataHolder().setCheckStates(checkMap)

                // Same rule as the coupon: the first selected entry wins, and 0L marks no
                // selection.
                val entry = coupons.value.orEmpty().firstOrNull {
                    it is ProductWrapper.ProductWrapperEntry && it.isSelected
                } as? ProductWrapper.ProductWrapperEntry
                if (entry != null) {
                    repo.cartDataHolder().setSelectedEntryId(entry.id)
                } else {
                    repo.cartDataHolder().setSelectedEntryId(0L)
                }

                // Calculate runs only after all three values are stored, so it sees the new
                // selection.
                repo.cartDataHolder().triggerAction(ShoppingCartDataHolder.Action.Calculate)
                fragment.activity?.onBackPressed()
            }

            else -> {
                val dialog = fragment as ProductBrandFilterBottomSheetDialogFragment
                dialog.dismiss()
            }
        }
    }
}
