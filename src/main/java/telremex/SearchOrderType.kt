/*
 * Defines the sort orders for search results as SaleEvent values, each with a matching string and
 * a label resource. It mirrors PagingState but has Correlation in place of Curator.
 */
package telremex

import androidx.annotation.StringRes
import model.SaleEvent
import app.callbacks.StringRes2

enum class SearchOrderType(override val orderType: String, @StringRes override val resourceId: Int) : SaleEvent {
    c("Correlation", StringRes2.search_order_c),
    n("Newest", StringRes2.search_order_n),
    h("PriceHighToLow", StringRes2.search_order_h),
    l("PriceLowToHigh", StringRes2.search_order_l),
    s("Sales", StringRes2.salepage_order_s),
    p("PageView", StringRes2.salepage_order_p);

    companion object {
        @JvmStatic
        fun getByOrderType(orderType: String?): SearchOrderType? = findByOrderType(orderType)

        @JvmStatic
        fun findByOrderType(orderType: String?): SearchOrderType? = values().firstOrNull {
            // Matching ignores case; "pricehightolow" yields h. A null or unknown type gives null.
            it.orderType.equals(orderType, ignoreCase = true)
        }
    }
}
