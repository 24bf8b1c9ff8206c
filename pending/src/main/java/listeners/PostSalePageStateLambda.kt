/*
 * Function object that posts each SalePageState it gets to the view model's salePageState.
 */
package listeners

import com.torlanix.px.telremex.PxTelreMexMainViewModel
import product.SalePageState

public data class PostSalePageStateLambda(
    private val viewModel: PxTelreMexMainViewModel,
) : (SalePageState) -> Unit {

    override fun invoke(t: SalePageState) {
        viewModel.salePageState.postValue(t)
    }
}
