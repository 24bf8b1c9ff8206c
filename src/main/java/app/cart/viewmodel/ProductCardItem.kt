package app.cart.viewmodel

/**
 * One card of a CMS product module's list: the product it shows.
 */
class ProductCardItem(val product: ProductItem)
