package productitem

/** A product-page text row; a tap opens its [url] when it has one. */
class ProductTextItem(@JvmField val text: String, @JvmField val url: String? = null)
