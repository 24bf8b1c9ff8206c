package datasource

import app.cart.viewmodel.ProductItem
import shoppingcart.ShoppingCartMode

/**
 * The products a product list shows, by sale page id: each product, the add-to-cart mode of its
 * card and the analytics category its favourites are counted under; [itemList] holds the sale page
 * ids in the member's collections.
 */
interface ProductDataSource {
    fun getViewType(sk: Int): ShoppingCartMode
    fun getItem(sk: Int): ProductItem?
    fun isLoaded(): Boolean
    val keys: Set<Int>
    fun getGaCategory(): String
    fun updateItem(productSk: Int, entity: ProductItem)
    val itemList: ArrayList<String>
}
