/*
 * Forwards each sale event unchanged to the onEvent handler held by the given sort state.
 */
package productbrand.category.ui

import model.SaleEvent
import productbrand.category.model.ProductBrandSortState

class CategoryTreeItemForwarder(
    private val categoryTreeState: ProductBrandSortState
) : (SaleEvent) -> Unit {

    override fun invoke(event: SaleEvent) {
        categoryTreeState.onEvent.invoke(event)
    }
}
