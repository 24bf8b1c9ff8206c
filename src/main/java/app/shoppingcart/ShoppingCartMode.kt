package app.shoppingcart

import android.content.Context

/**
 * Where a product is put in the cart from (a card on a list, an info-module article, ...), handed
 * to the SKU dialog; its tracking type names it in add-to-cart analytics.
 */
interface ShoppingCartMode {
    fun toTrackingType(): TrackingType

    /** The add-to-cart source of a [ShoppingCartMode], by its analytics name. */
    class TrackingType(private val name: String) {
        fun getAddToCartTypeForFA(context: Context): String = name
    }
}
