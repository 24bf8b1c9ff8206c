package app.cart.viewmodel

import com.torlanix.data.model.cms.model.data.CmsProductCardEdge

/** A card's picture ratio (square) and its pictures: the product's picture list, or its one picture. */
fun getProductCardData(product: ProductItem?): Pair<CmsProductCardEdge, List<String>> {
    val pictures = product?.imageList?.takeIf { it.isNotEmpty() } ?: listOfNotNull(product?.picUrl?.takeIf { it.isNotBlank() })
    return Pair(CmsProductCardEdge(1.0), pictures)
}
