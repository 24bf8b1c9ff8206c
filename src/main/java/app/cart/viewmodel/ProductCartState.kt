/*
 * Cart state: idle, or a failure or warning, each carrying a message string.
 */
package app.cart.viewmodel

sealed class ProductCartState {
    object Idle : ProductCartState()

    data class Failed(
        val message: String
    ) : ProductCartState()

    data class Warning(
        val message: String
    ) : ProductCartState()
}
