package cartmode

import android.content.Context
import com.torlanix.R

/** Where the product page was opened from, for the analytics of a SKU bar tap: the app's one add-to-cart mode. */
typealias ShoppingCartMode = shoppingcart.ShoppingCartMode

/** The product page opened from the shopping cart. */
class CartShoppingCartMode : ShoppingCartMode() {
    override fun getCategory(context: Context): String = context.getString(R.string.ga_category_shopping_cart)
    override fun getAction(context: Context): String = context.getString(R.string.ga_action_product_page_sku_options)
}

/** The product page opened on its own. */
class SalePageShoppingCartMode : ShoppingCartMode() {
    override fun getCategory(context: Context): String = context.getString(R.string.ga_category_product_page)
    override fun getAction(context: Context): String = context.getString(R.string.ga_action_product_page_sku_options)
}

/** A card of the product page's related products that is neither recommendation. */
class DefaultMode : ShoppingCartMode()

/** A card of the product page's recommendation A. */
class RecommendProductAMode : ShoppingCartMode() {
    override fun toTrackingType() = shoppingcart.ShoppingCartMode.TrackingType("RecommendProductA")
}

/** A card of the product page's recommendation B. */
class RecommendProductBMode : ShoppingCartMode() {
    override fun toTrackingType() = shoppingcart.ShoppingCartMode.TrackingType("RecommendProductB")
}
