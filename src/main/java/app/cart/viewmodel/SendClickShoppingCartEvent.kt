/*
 * Event payload holding the product item for a shopping-cart click.
 */
package app.cart.viewmodel

data class SendClickShoppingCartEvent(
    val product: ProductItem
)
