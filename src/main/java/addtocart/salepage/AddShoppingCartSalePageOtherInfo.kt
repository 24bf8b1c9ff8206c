package addtocart.salepage

import com.torlanix.data.model.salepage.SalePageRegularOrder
import promotion.PromotionInfo

/**
 * AddShoppingCart 呼叫 SalePage api 要連帶呼叫的其他 api 集合
 */
internal data class AddShoppingCartSalePageOtherInfo(
    val regularOrder: SalePageRegularOrder?,
    val memberCollectionIds: List<String>,
    val additionalPromotionInfo: List<PromotionInfo>
)
