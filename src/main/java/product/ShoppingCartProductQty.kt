package product

/** How many of the sale page [salePageId] a list's cart holds. */
data class ShoppingCartProductQty(
    val salePageId: Int,
    var qty: Int,
)
