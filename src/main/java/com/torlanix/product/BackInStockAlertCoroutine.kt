/*
 * Loads the back-in-stock SKUs for one sale page and SKU key and publishes their ids on the view
 * model; any failure is caught and only logged when logErrors is set.
 */
package com.torlanix.product

import rx.handleError

class BackInStockAlertCoroutine(
    private val logErrors: Boolean,
    private val viewModel: ProductPageViewModel,
    private val salePageId: String,
    private val skuKey: String,
) {
    suspend fun run() {
        try {
            // Null entries and entries with a null id are both dropped, so [a, null] yields only
            // a's id.
            val skuList = viewModel.salePageRepo.fetchBackInStockSkus(salePageId, skuKey)
                .map { it?.id }
                .filterNotNull()
    
            viewModel.backInStockLiveData.value = skuList
        } catch (throwable: Throwable) {
            if (logErrors) {
                throwable.handleError()
            }
        }
    }
}
