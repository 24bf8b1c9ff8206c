package productlist

import com.torlanix.data.model.promotionprice.PricePromotion
import com.torlanix.data.model.salepage.PriceDisplayType
import java.math.BigDecimal

/** A product card's data. */
data class ProductInfo(
    val id: Int,
    val name: String?,
    val price: BigDecimal?,
    val picList: List<String>?,
    val picUrl: String?,
    val suggestPrice: BigDecimal?,
    val isShowSoldOutLogo: Boolean,
    val soldOutActionType: String?,
    val priceDisplayType: PriceDisplayType,
    val pairsPoints: Int,
    val pairsPrice: BigDecimal,
    val displayTagList: List<String>,
    val promotionPriceList: List<PricePromotion>,
    val isRestricted: Boolean,
)
