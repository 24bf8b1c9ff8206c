/*
 * Loading or loaded status of the product, kept in CartViewModel's productState.
 */
package app.cart.viewmodel

sealed class ProductStatus {
    object Loading : ProductStatus()
    object Loaded : ProductStatus()
}
