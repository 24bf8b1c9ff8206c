package app.productcard

import app.data.json.Timestamp
import com.torlanix.data.model.displaytag.DisplayTagGroup
import com.torlanix.data.model.promotionprice.PricePromotion
import com.torlanix.data.model.salepage.PriceDisplayType
import com.torlanix.data.model.talmeria.TalmeRia
import java.math.BigDecimal

/** A listed product's state as a product list keeps it (ProductCardEntity.Factory.fromCartItem). */
class CardState(
    val salePageId: Int,
    val title: String? = null,
    val usePicUrlOverride: Boolean = false,
    val picUrlOverride: String? = null,
    val picUrl: String? = null,
    val multiplePicUrls: List<String>? = null,
    val isSoldOut: Boolean = false,
    val isComingSoon: Boolean = false,
    val sellingStartDateTime: Timestamp = Timestamp(0L),
    val price: BigDecimal = BigDecimal.ZERO,
    val suggestPrice: BigDecimal = BigDecimal.ZERO,
    val priceDisplayType: PriceDisplayType = PriceDisplayType.Price,
    val pairsPrice: BigDecimal = BigDecimal.ZERO,
    val pairsPoint: Int = 0,
    val displayTags: List<DisplayTagGroup> = emptyList(),
    val soldOutActionType: String? = null,
    val sellingQty: Long? = null,
    val talmeRia: TalmeRia? = null,
    val pricePromotion: List<PricePromotion> = emptyList(),
    val isRestricted: Boolean = false,
)
