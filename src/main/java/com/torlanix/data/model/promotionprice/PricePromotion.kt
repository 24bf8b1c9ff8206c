package com.torlanix.data.model.promotionprice

import java.math.BigDecimal

/** A product's promotion price. */
class PricePromotion(val price: BigDecimal?) {
    companion object {
        @JvmStatic
        fun from(item: com.torlanix.data.model.cytero.CyteRoProduct.PromotionPrice) = PricePromotion(item.Price)

        /** A search answer's promotion price. */
        @JvmStatic
        fun from(item: app.search.SearchProductData.PromotionPrice) = PricePromotion(item.price)
    }
}
