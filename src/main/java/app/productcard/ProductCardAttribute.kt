package app.productcard

/** A product list's card settings: which buttons show and the picture's height-to-width ratio. */
class ProductCardAttribute(
    val isFavButtonVisible: Boolean = true,
    val isShoppingCartButtonVisible: Boolean = true,
    val imageRatio: String? = null,
)
