package util

/** A product card's product state, starting from the product [id] it is seeded with. */
class ProductInfoHolder(var id: Int)
