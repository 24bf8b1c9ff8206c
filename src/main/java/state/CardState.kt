package state

import com.torlanix.graphql.api.telreMex.Android_getTelreMexByIdQuery
import java.math.BigDecimal

/** A sale page of a card list's query, as a product card reads it (what the query does not give stays empty). */
class CardState(salePage: Android_getTelreMexByIdQuery.SalePage) {
    val salePageId: Int = salePage.SalePageId
    val title: String? = salePage.Title
    val picUrl: String? = salePage.PicUrl
    val imageList: List<String>? = listOfNotNull(salePage.PicUrl)
    val isFirstPicPreferred: Boolean = false
    val firstPicUrl: String? = salePage.PicUrl
    val price: BigDecimal = BigDecimal.valueOf(salePage.Price)
    val suggestPrice: BigDecimal = price
    val priceDisplayType: String? = null
    val displayPrice: String? = null
    val point: Any? = null
    val displayTagGroups: Any? = null
    val isSoldOut: Boolean = false
    val isComingSoon: Boolean = false
    val cardLabel: Any? = null
    val stockStatus: String? = null
    val quantity: Int? = null
    val talmeRia: Any? = null
    val pricePromotions: Any? = null
    val isRestricted: Boolean = false
}
