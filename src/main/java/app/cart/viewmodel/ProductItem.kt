package app.cart.viewmodel

import java.math.BigDecimal

/**
 * One product as a card shows it: sale page id, title, pictures and price.
 */
data class ProductItem(
    val salePageId: Int,
    val title: String,
    val imageList: List<String>,
    val picUrl: String,
    val price: BigDecimal,
)
