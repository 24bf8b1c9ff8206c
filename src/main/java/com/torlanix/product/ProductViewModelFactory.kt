/*
 * Creates ProductViewModel instances for ViewModelProvider, building a fresh SalePageRepo from the
 * four injected sources on each call.
 */
package com.torlanix.product

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ProductViewModelFactory(
    private val dataSource: RelateProductDataSource,
    private val recommendProductARepo: ProductPageRecommendARepo,
    private val recommendProductBRepo: ProductPageRecommendBRepo,
    private val productSpecChartRepo: ProductQtyInput,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom matches ProductViewModel or any supertype of it that is requested, so
        // the cast to T holds. Every other class throws below.
        if (modelClass.isAssignableFrom(ProductViewModel::class.java)) {
            return ProductViewModel(
                SalePageRepo(dataSource, recommendProductARepo, recommendProductBRepo, productSpecChartRepo)
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
