/*
 * Runs one coroutine on the given scope that loads a page of shop discounts through the fragment's
 * fetch helper, ends loading, and shows the page with the isRefresh flag. Any throwable from the
 * fetch, cast or display is reported to ErrorHandler only when logErrors is true.
 */
package app.promotion.discount

import app.rx.ErrorHandler
import com.torlanix.data.model.promotion.discount.PromotionDiscount
import com.torlanix.module.promotion.ui.list.PromotionDiscountDataFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DiscountRefreshCollector(
    private val scope: CoroutineScope,
    private val logErrors: Boolean,
    private val fragment: PromotionDiscountDataFragment,
    private val shopId: String,
    private val pageSize: Int,
    private val sortKey: String,
    private val isRefresh: Boolean
) {
    fun collect() {
        scope.launch {
            runCatching {
                // fragment.pageIndex is sampled inside the coroutine. A non-PromotionDiscount
                // result throws here and is handled as a failure.
                val discount = PromotionDiscountDataFragment.fetchPromotionDiscount(fragment, shopId, pageSize, fragment.pageIndex, sortKey) as PromotionDiscount
                // The loading state ends before the result is shown; a failure ends it below.
                fragment.onLoadFinished()
                PromotionDiscountDataFragment.showPromotionDiscount(fragment, discount, isRefresh)
            }.onFailure {
                // runCatching also traps coroutine cancellation, so a cancelled fetch still ends
                // loading here.
                fragment.onLoadFinished()
                if (logErrors) {
                    ErrorHandler.handleError(it)
                }
            }
        }
    }
}
