/*
 * Loads brands through the view model's repository and stores them as items in brandList. Errors
 * reach ErrorHandler only when showErrors is set.
 */
package app.productbrand

import app.rx.ErrorHandler

import productbrand.category.ui.ProductBrandState

class FetchBrandListDataCoroutine(
    private val showErrors: Boolean,
    private val viewModel: BrandListViewModel
) {

    suspend operator fun invoke() {
        try {
            viewModel.brandList.value = viewModel.repo.fetchBrandList().toItems()
        } catch (ex: Throwable) {
            if (showErrors)
                ErrorHandler.handleError(ex)
        } finally {
            // Runs after both success and failure, so loading always ends in Idle.
            viewModel.uiState.value = ProductBrandState.Idle
        }
    }
}
