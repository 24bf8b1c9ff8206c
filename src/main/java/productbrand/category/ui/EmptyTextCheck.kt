/*
 * Reports whether the view model's current state text is empty, read afresh on each call.
 */
package productbrand.category.ui

import productbrand.category.ProductBrandViewModel

internal class EmptyTextCheck(
    private val searchState: ProductBrandViewModel
) : () -> Boolean {
    override fun invoke(): Boolean {
        return searchState.state.value.run { text.isEmpty() }
    }
}
