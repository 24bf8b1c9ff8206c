package com.torlanix.product

/** The product page host's answer to a tap on the SKU options bar: it opens the SKU dialog. */
interface ProductPageListener {
    fun onCartChanged()
}
