/*
 * Maps a ProductItem to its salePageName, typed as Any.
 */
package app.cart.viewmodel

internal object SalePageFieldGetter : (ProductItem) -> Any {
    override fun invoke(it: ProductItem) = it.salePageName
}
