package com.torlanix.productbrand.category

/** Told of the brand filter sheet's close button (app/ui/cardlist/FragmentClickListener). */
fun interface SalePageFilterController {
    fun onCloseClick()
}
