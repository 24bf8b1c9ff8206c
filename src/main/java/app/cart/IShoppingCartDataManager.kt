package app.cart

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4

/**
 * The checkout's cart as the delivery other-option page works on it (the names
 * app.ui.shared.DispatchingClickListener's Done branch calls): the chosen options are written to the
 * server, the cart is read for its pay types, a pay type is chosen by its place in the list.
 */
interface IShoppingCartDataManager {
    /** Writes the options (option id to chosen) of the shop [setting]. */
    fun setDeliveryOtherOptions(options: HashMap<String, Boolean>, setting: Int)

    fun getShoppingCart(): ShoppingCartV4?

    /** Chooses the pay type at [index] of the cart's pay types (with the designated-card promotion [promotionId], 0 for none). */
    fun updateDisplayPayType(index: Int, promotionId: Int)

    fun performAction(action: Action)

    enum class Action { Calculate }
}
