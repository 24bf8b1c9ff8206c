package productcard.model

import com.torlanix.data.model.salepage.SalePageRegularOrder
import com.torlanix.data.model.salepagev2info.SalePageKindDef
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import promotion.PromotionInfo
import shoppingcart.ShoppingCartMode

/** What a card's favourite or add to cart asks its screen to show. */
sealed class CardEvent {
    object Loading : CardEvent()
    object Done : CardEvent()
    object Idle : CardEvent()
    class ShowMessage(val message: String) : CardEvent()
    class ShowError(val message: String) : CardEvent()

    /** A restricted product: the add runs again ([retry]) once the member confirms the age. */
    class AddToCart(val retry: () -> Unit) : CardEvent()

    /** The SKU dialog of [wrapper]. */
    class ShowAddToCartPromotion(
        val order: SalePageRegularOrder?,
        val wrapper: SalePageWrapper,
        val mode: ShoppingCartMode,
        val memberCollectionIds: List<String>,
    ) : CardEvent()

    /** A member-only promotion: the member must log in (on the product page). */
    class ShowLogin(val productId: Int, val productCode: String?, val kind: SalePageKindDef) : CardEvent()

    class ShowRestrictedPromotions(val promotions: List<PromotionInfo>) : CardEvent()
}
