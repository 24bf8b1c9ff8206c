/*
 * Launches a coroutine in the receiver scope that fetches one page of shop discounts, sized by the
 * fragment's pageSize, and applies them to the fragment. Any Throwable from the fetch or the apply
 * step is caught; progress is hidden either way, and the error is reported only when showErrors is
 * true.
 */
package app.promotion.discount

import app.rx.ErrorHandler
import com.torlanix.module.promotion.ui.list.PromotionDiscountDataFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.callShopDiscountCoroutine(
    showErrors: Boolean,
    fragment: PromotionDiscountDataFragment,
    brandName: String,
    shopPageIndex: Int,
    totalShopCount: String,
    isFiltered: Boolean
) {
    launch {
        try {
            val shopDiscount =
                PromotionDiscountDataFragment.fetchShopDiscounts(
                    fragment,
                    brandName,
                    shopPageIndex,
                    fragment.pageSize,
                    totalShopCount
                )
            // The progress indicator is hidden after a successful fetch. If the fetch throws,
            // it is hidden in the catch block instead.
            fragment.hideProgress()
            // This runs after hideProgress, so if applying throws, the catch block calls
            // hideProgress a second time.
            PromotionDiscountDataFragment.applyDiscounts(
                fragment,
                shopDiscount,
                isFiltered
            )
        } catch (exception: Throwable) {
            fragment.hideProgress()
            if (showErrors) {
                ErrorHandler.handleError(exception)
            }
        }
    }
}
