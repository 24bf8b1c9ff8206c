package recommend.ui

import app.cart.viewmodel.ProductItem

// fetch id
val ItemIdSelector: (
    index: Int,
    item: ProductItem,
) -> Int = { _, item -> item.salePageId }
