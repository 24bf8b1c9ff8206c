package app.search

import com.torlanix.data.model.displaytag.DisplayTagGroup
import com.torlanix.data.model.salepage.PriceDisplayType
import java.math.BigDecimal

/** A product of a search answer, as the server writes it (ProductCardEntity.Factory.fromSearchProduct). */
class SearchProductData(
    val salePageId: Int? = null,
    val salePageCode: String? = null,
    val statusDef: String? = null,
    val title: String? = null,
    val picUrl: String? = null,
    val picUrlOverride: String? = null,
    val usePicUrlOverride: Boolean? = null,
    val multiplePicUrls: List<String>? = null,
    val sellingQty: Int? = null,
    val sellingStartDateTime: Long? = null,
    val price: BigDecimal? = null,
    val suggestPrice: BigDecimal? = null,
    val priceDisplayType: PriceDisplayType? = null,
    val pairsPrice: BigDecimal? = null,
    val pairsPoint: Int? = null,
    val displayTags: List<DisplayTagGroup>? = null,
    val soldOutActionType: String? = null,
    val pricePromotionList: List<PromotionPrice>? = null,
    val isRestricted: Boolean? = null,
) {
    /** A promotion price of the product. */
    class PromotionPrice(val price: BigDecimal? = null)
}
