/*
 * Holds a mutable cart quantity for a product, starting at zero.
 */
package app.cart.viewmodel

data class ProductCartQtyWrapper(
        var productCartQty: Int = 0
)
