package com.torlanix.data.model.cms.model.data

import app.cart.viewmodel.ProductItem

/**
 * One edge of a CMS product-card connection as the server pages it: the cursor after this product
 * and the product itself.
 */
class CmsProductCardEdge(
    val cursor: String? = null,
    val node: ProductItem? = null,
    /** The height-to-width ratio of a product card's picture. */
    val heightWidthRatio: Double = 1.0,
) {
    constructor(heightWidthRatio: Double) : this(null, null, heightWidthRatio)
}
