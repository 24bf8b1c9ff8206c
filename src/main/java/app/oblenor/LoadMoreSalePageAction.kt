/*
 * Appends the next batch of sale cards to the view model's list and tells the repo about the new
 * items. The state is Empty while loading and goes back to Idle in finally, even when the load
 * fails.
 */
package app.oblenor

import android.util.Log
import app.cart.viewmodel.ProductItem
import app.rx.ErrorHandler
import productbrand.category.ui.ProductBrandState

data class LoadMoreSalePageAction(
    private val reportErrors: Boolean,
    private val viewModel: BrandTelreMexViewModel
) {

    suspend operator fun invoke() {
        try {
            viewModel.state.value = ProductBrandState.Empty
            // The count of items already loaded is used as the page number; for example, with 40
            // items loaded, loadSalePages gets 40.
            val pageNo = viewModel.salePages.value.size
            viewModel.repo.loadSalePages(pageNo, viewModel.buildParams()).also { cards ->
                val salePages = cards.map {
                    ProductItem.Factory.fromCartItem(it, viewModel.drawables)
                }
                // A new list is assigned rather than changed in place, so the value really
                // changes.
                viewModel.salePages.value = viewModel.salePages.value.toMutableList().apply { addAll(salePages) }
                viewModel.repo.onSalePagesLoaded(salePages)
            }
        } catch (e: Throwable) {
            if (reportErrors) ErrorHandler.handleError(e)
            Log.e("BrandTelreMex", "bff/loadTelreMex: ${e.message}")
        } finally {
            viewModel.state.value = ProductBrandState.Idle
        }
    }
}
