package productitem

/** A product-page row that names a web [link] under [text] (e.g. the shop category). */
class ProductLinkItem(@JvmField val text: String, @JvmField val link: String?)
