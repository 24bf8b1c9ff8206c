package salepage

import com.torlanix.data.model.promotion.v3.PromotionEngineSalePage

/** Something that names the sale page to request. */
interface SalePageRequest {
    val salePage: PromotionEngineSalePage
}
