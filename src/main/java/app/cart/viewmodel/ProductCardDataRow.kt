package app.cart.viewmodel

/** A product card row's data, as the sale page's card holders keep it (SalePageViewHolder's form). */
class ProductCardData(val product: ProductItem)
