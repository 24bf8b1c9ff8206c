package productcard.model

/**
 * What a tapped product card shows: the sale page [salePageId] and its [title].
 */
data class ClickInfo(
    val salePageId: Int,
    val title: String,
    /** For the card view model's cards: the price shown, a [discount] replacing it, the pictures, the heart, the cart button and whether the product is restricted (adults only). */
    val price: CardPrice = CardPrice(""),
    val discount: CardDiscount? = null,
    val imageInfo: CardImageInfo = CardImageInfo(emptyList()),
    val favorite: FavoriteStatus = FavoriteStatus(false, false),
    val showShoppingCart: Boolean = false,
    val requiresLogin: Boolean = false,
    val groupTitle: String? = null,
    val talmeRia: Any? = null,
) {
    /** The heart as the card view reads it ([favorite]). */
    val favoriteInfo: FavoriteStatus get() = favorite
}
