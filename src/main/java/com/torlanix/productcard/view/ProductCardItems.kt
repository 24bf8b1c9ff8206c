package com.torlanix.productcard.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cart.viewmodel.ProductItem

/**
 * The products a screen's cards show, by sale page id; cards bound to the screen read them here.
 */
class ProductCardItems : ViewModel() {
    private val mutableItems = MutableLiveData<Map<Int, ProductItem>>(emptyMap())
    val items: LiveData<Map<Int, ProductItem>> = mutableItems

    fun submit(products: List<ProductItem>) {
        mutableItems.value = products.associateBy { it.salePageId }
    }
}
