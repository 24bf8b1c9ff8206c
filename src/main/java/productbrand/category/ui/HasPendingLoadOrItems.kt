/*
 * True while a load is pending or the filter state's count is above zero; the count is read only
 * when nothing is pending.
 */
package productbrand.category.ui

import productbrand.category.model.ProductBrandFilterState as FilterState

class HasPendingLoadOrItems(
    private val hasPendingLoad: () -> Boolean,
    private val filterState: FilterState
) : () -> Boolean {

    override fun invoke(): Boolean {
        return hasPendingLoad.invoke() || filterState.count.invoke() > 0
    }
}
