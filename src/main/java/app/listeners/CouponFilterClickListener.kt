/*
 * Handles a view click by taking one of three paths chosen by kind: a LoginButton helper,
 * navigating to the coupon list from a StoreCouponListFragment, or applying the current search
 * filter and closing a SearchFilterBottomSheetDialogFragment. The target is held as Any and cast
 * for each kind, so a kind that doesn't match the target's real type throws ClassCastException on
 * click.
 */
package app.listeners

import android.view.View
import app.coupon.CouponPageType
import com.linecorp.linesdk.widget.LoginButton
import com.torlanix.module.coupon.ui.store.StoreCouponListFragment
import com.torlanix.search.result.filter.SearchFilterBottomSheetDialogFragment
import productcard.repo.PriceDisplayConfig
import search.SearchFilterResult

internal class CouponFilterClickListener(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> LoginButton.a(target as LoginButton, v)
            1 -> {
                val fragment = target as StoreCouponListFragment
                fragment.mainViewModel.navigate(CouponPageType.CouponList.stopByScheme, "Coupon")
            }
            else -> {
                val fragment = target as SearchFilterBottomSheetDialogFragment
                // The as? cast yields null when there is no controller, no current filter, or a
                // filter that isn't a SearchFilterResult; in all those cases nothing is applied.
                val filter = fragment.filterController?.currentFilter() as? SearchFilterResult
                if (filter != null) {
                    // Rebuilds the filter with the id of the current selection and applies it
                    val categoryId = fragment.categoryViewModel?.categoryState?.value?.selection?.categoryId
                    val viewModel = fragment.searchViewModel
                    // Every field is copied from the current filter except the category id, which
                    // falls back to 0 when no selection exists, for example when categoryState has
                    // no value.
                    val updatedFilter = SearchFilterResult(
                        filter.priceLowerBound,
                        filter.priceUpperBound,
                        filter.payAndShippingType,
                        filter.payType,
                        filter.shippingType,
                        filter.isEnabled,
                        categoryId ?: 0,
                        filter.selectedProductTags,
                    )
                    viewModel.applyFilter(updatedFilter, PriceDisplayConfig(fragment.requireContext()))
                }
                // The sheet is dismissed on every click, even when no filter was applied.
                fragment.dismiss()
            }
        }
    }
}
