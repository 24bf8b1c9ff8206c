package shoppingcart

import android.content.Context
import ea.StringResources
import points.pay.AddToCartType

/**
 * Where and how an add to the cart happens (the product page's button, a card on a list, an
 * info-module article, the product page opened from the cart, ...): its analytics names, its
 * add-to-cart source and whether it buys at once. `cartmode.ShoppingCartMode` and
 * `app.shoppingcart.ShoppingCartMode` are this class under the names their callers use.
 */
abstract class ShoppingCartMode {
    /** The add goes straight to checkout. */
    open val isBuyNow: Boolean = false

    /** The sale page is fetched by the add itself (hidden pages). */
    open val isHiddenMode: Boolean = false

    open fun addToCartType(): AddToCartType = AddToCartType.SalePage

    /** The analytics category of an add in this mode. */
    open fun getName(context: Context): String = context.getString(StringResources.ga_category_shoppingcart)

    /** The analytics action of an add in this mode. */
    open fun getCategory(context: Context): String = context.getString(
        if (isBuyNow) StringResources.ga_addshoppingcart_immediately_label else StringResources.ga_addshoppingcart_label
    )

    /** The analytics action of a SKU choice in this mode. */
    open fun getAction(context: Context): String = context.getString(com.torlanix.R.string.ga_action_product_page_sku_options)

    /** [getCategory] and [getAction] under the names the cart's buy-extra card calls. */
    open fun getGaCategory(context: Context): String = getCategory(context)

    open fun getGaAction(context: Context): String = getAction(context)

    /** The add-to-cart source as add-to-cart analytics names it. */
    open fun toTrackingType(): TrackingType = TrackingType(addToCartType().name)

    /** The add-to-cart source of a [ShoppingCartMode], by its analytics name. */
    class TrackingType(private val name: String) {
        fun getAddToCartTypeForFA(context: Context): String = name
    }
}
