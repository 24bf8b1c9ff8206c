package com.torlanix.product

/** A row item of the product page's lists. */
interface ProductSectionItem
