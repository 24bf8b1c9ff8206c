/*
 * Reads the sort state's pagingState value on each call and casts it to PagingState; a value of
 * any other type throws ClassCastException.
 */
package productbrand.category.ui

import telremex.PagingState
import productbrand.category.model.ProductBrandSortState

class PagingStateGetter(
    private val stateHolder: ProductBrandSortState
) : () -> PagingState {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): PagingState {
        return stateHolder.pagingState.value as PagingState
    }
}
