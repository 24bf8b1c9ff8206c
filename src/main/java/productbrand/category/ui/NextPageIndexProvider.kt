/*
 * Returns one more than the current number of categories, read at call time; for example, 3
 * categories give 4.
 */
package productbrand.category.ui

import productbrand.category.ProductBrandViewModel

class NextPageIndexProvider(
    private val viewModelState: ProductBrandViewModel
) : () -> Int {

    override fun invoke(): Int {
        return viewModelState.categories.value.size + 1
    }
}
