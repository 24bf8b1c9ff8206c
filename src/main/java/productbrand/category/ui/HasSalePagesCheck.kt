/*
 * Reports whether the view model's item list holds at least one entry, reading its value on each
 * call.
 */
package productbrand.category.ui

import productbrand.category.ProductBrandViewModel

class HasSalePagesCheck(
    private val viewModelHolder: ProductBrandViewModel
) : () -> Boolean {

    override fun invoke(): Boolean {
        return viewModelHolder.items.value.isNotEmpty()
    }
}
