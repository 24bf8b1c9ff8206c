package shoppingcart

import android.content.Context
import ea.StringResources
import points.pay.AddToCartType

/** Where and how an add to the cart happens: its analytics names and whether it buys at once. */
abstract class ShoppingCartMode {
    /** The add goes straight to checkout. */
    open val isBuyNow: Boolean = false

    /** The sale page is fetched by the add itself (hidden pages). */
    open val isHiddenMode: Boolean = false

    abstract fun addToCartType(): AddToCartType

    /** The analytics category of an add in this mode. */
    open fun getName(context: Context): String = context.getString(StringResources.ga_category_shoppingcart)

    /** The analytics action of an add in this mode. */
    open fun getCategory(context: Context): String = context.getString(
        if (isBuyNow) StringResources.ga_addshoppingcart_immediately_label else StringResources.ga_addshoppingcart_label
    )
}
