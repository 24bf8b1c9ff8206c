package sort

import model.SaleEvent

/** Told the sort order picked from a sort choice; null: no order. */
interface SortOptionListener {
    fun onOrderSelected(orderType: SaleEvent?)
}
