package productcard.model

/** A card's price as shown. */
data class CardPrice(val text: String)

/** A discount of a card: its price replaces the list price. */
data class CardDiscount(val price: CardPrice) {
    fun applyTo(listPrice: CardPrice): CardPrice = price
}

/** A card's pictures. */
data class CardImageInfo(val imagePages: List<String>)

/** A card's heart: shown ([enabled]) and on ([favorite]). */
data class FavoriteStatus(val enabled: Boolean, val favorite: Boolean) {
    val isFavorite: Boolean get() = enabled
    val isChecked: Boolean get() = favorite
}
