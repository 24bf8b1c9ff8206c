/*
 * Sends one click to the screen chosen by action: 0 applies the sale-page filter, 1 reloads
 * coupons, 2 closes a country dialog, 3 resets quick-checkout order info, 4 forwards to a product
 * button, and any other value goes to the wallet view model. Each branch casts target with as, so
 * an action paired with the wrong target type throws ClassCastException.
 */
package app.salepage.filter

import android.view.View
import com.torlanix.category.productfilter.SalePageBottomSheetDialogFragment
import com.torlanix.module.coupon.ui.list.CouponListFragment
import garvinor.QuickCheckoutOrderInfoPopup
import garvinor.viewModel
import com.garravio.sdk.wallet.viewModel
import com.garravio.sdk.wallet.WalletDialogFragment2
import coupon.country.CountryListDialog
import com.torlanix.ui.ProductBottomButton

/** Click listener shared by several views; [action] selects what a click does on [target]. */
class MultiActionClickListener(
    val target: Any,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val fragment = target as SalePageBottomSheetDialogFragment
                fragment.dismiss()
                val result = fragment.filterController?.buildResult()
                // The sheet is dismissed before its result is read. A null result, a result that
                // is not a ProductBrandFilter, or a parent that is not a SalePageFilterHost leaves
                // the host's selection unchanged.
                if (result is ProductBrandFilter) {
                    (fragment.requireParentFragment() as? SalePageFilterHost)?.setSelectedFilterOption(result)
                }
            }
            1 -> (target as CouponListFragment).presenter.loadCoupons(false)
            2 -> (target as CountryListDialog).dismiss()
            3 -> {
                val viewModel = (target as QuickCheckoutOrderInfoPopup).viewModel
                // postValue hands the rebuilt info to the main thread, so observers see it only
                // after this handler returns.
                viewModel.orderInfoLiveData.postValue(viewModel.buildOrderInfo(null))
            }
            4 -> (target as ProductBottomButton).buttonListener.onButtonClick()
            else -> (target as WalletDialogFragment2).viewModel.onActionClick()
        }
    }
}
