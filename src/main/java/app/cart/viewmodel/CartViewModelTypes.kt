package app.cart.viewmodel

/** The loading states addToShoppingCart posts on [ProductViewModel.loading] (the card's [ProductStatus]). */
internal object Strings {
    val ShowLoading: ProductStatus = ProductStatus.Loading
    val HideLoading: ProductStatus = ProductStatus.Loaded
}

/** A tap on a card's cart button for [product]. */
class ClickShoppingCartEvent(val product: ProductItem)

/** The outcome of a direct add ([ProductCardComponentRepo.addToCart]). */
sealed class SealedStatus {
    object Success : SealedStatus()
    class Failed(val message: String) : SealedStatus()
    class Error(val message: String) : SealedStatus()
}

/** The outcome of a quantity change or add of a cart line ([ProductCardComponentRepo.modifyCartItemQty]). */
sealed class CartAddResult {
    object Success : CartAddResult()
    object Added : CartAddResult()
    /** The server changed the asked quantity to [originQuantity] and says why ([errorMessage]). */
    class QtyChanged(val salePageId: Int, val originQuantity: Int, val errorMessage: String) : CartAddResult()
    class Modified(val salePageId: Int, val quantity: Int, val message: String) : CartAddResult()
    class Error(val message: String) : CartAddResult()
    class Failed(val message: String) : CartAddResult()
}

/** A card's sale state: whether it goes on sale later, its title and how many one member may buy. */
data class SalePageState(val isSaleUpcoming: Boolean, val title: String, val purchaseLimit: Int)
