package com.torlanix.product

/** The product page host's answers to the first screen: go to the second screen, the list scrolled. */
interface ProductActionListener {
    fun onPageChange()

    fun onScrolled()
}
