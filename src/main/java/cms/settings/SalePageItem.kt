package cms.settings

import java.math.BigDecimal

/** A product (sale page) as a product row shows it. */
interface SalePageItem {
    fun getTitle(): String
    fun picUrl(): String
    fun onClick()
    fun salePageId(): Int
    fun price(): BigDecimal
    fun suggestPrice(): BigDecimal
}
