package promoteitem

import com.torlanix.data.model.promotion.v3.PromotionEngineSalePage
import salepage.SalePageRequest
import java.math.BigDecimal

/**
 * A sale page in a promotion's list: its place in the page ([index], -1 beyond the page size),
 * the page of 100 it arrived in ([countType]) and its price after the promotion's discount.
 */
class PromoteSalePageItem(
    override val salePage: PromotionEngineSalePage,
    val index: Int,
    val countType: Int,
    val discountPrice: BigDecimal,
) : SalePageRequest
