/*
 * Defines the sort orders for a sale page as SaleEvent values. Each pairs the order-type string it
 * is matched by with a string resource for its label. Lookup by order type ignores case, so
 * "newest" yields n.
 */
package telremex

import androidx.annotation.StringRes
import model.SaleEvent
import app.callbacks.StringRes2

enum class PagingState(override val orderType: String, @StringRes override val resourceId: Int) : SaleEvent {
    c("Curator", StringRes2.salepage_order_c),
    n("Newest", StringRes2.search_order_n),
    s("Sales", StringRes2.salepage_order_s),
    p("PageView", StringRes2.salepage_order_p),
    h("PriceHighToLow", StringRes2.search_order_h),
    l("PriceLowToHigh", StringRes2.search_order_l);

    companion object {
        @JvmStatic
        fun getByOrderType(orderType: String?): SaleEvent? = findByOrderType(orderType)

        @JvmStatic
        fun findByOrderType(orderType: String?): PagingState? = values().firstOrNull {
            it.orderType.equals(orderType, ignoreCase = true)
        }

        /** The order a page was read in, from its token (an order type). */
        @JvmStatic
        fun fromString(token: String?): PagingState? = findByOrderType(token)
    }
}
