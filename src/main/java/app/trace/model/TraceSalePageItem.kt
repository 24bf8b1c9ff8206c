package app.trace.model

import java.math.BigDecimal

/** One sale page on the member's favourites list, as the FavoriteList query answers it. */
data class TraceSalePageItem(
    val salePageId: Int? = null,
    val title: String? = null,
    val picUrl: String? = null,
    val price: BigDecimal? = null,
    val suggestPrice: BigDecimal? = null,
)
