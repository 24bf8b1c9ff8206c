/*
 * Maps a nullable ProductItem to a SalePageState. As a side effect, each call overwrites the view
 * model's priceRangeSource.
 */
package app.cart.viewmodel

import java.util.Calendar

class SalePageStateMapper(private val viewModel: ProductViewModel)
    : (ProductItem?) -> SalePageState {
    override fun invoke(product: ProductItem?): SalePageState {
        val isSaleUpcoming: Boolean
        // True only for a non-null, on-sale product whose start time is after now in milliseconds.
        // A null product gives false, an empty title and a limit of 0.
        isSaleUpcoming = product != null
                && product.isOnSale
                && product.saleTime.startTime > Calendar.getInstance().timeInMillis
        val productInfo: SalePageState

        productInfo = SalePageState(
            isSaleUpcoming,
            product?.salePageTitle.orEmpty(),
            product?.purchaseLimit ?: 0
        )

        viewModel.priceRangeSource = productInfo
        return productInfo
    }
}
