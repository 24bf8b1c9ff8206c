/*
 * Links a data source factory's state to the view model's salePageState.
 */
package listeners

import com.torlanix.px.telremex.PxTelreMexMainViewModel
import product.TelreMexDataSourceFactory

data class TelreMexObserveAction(
    private val viewModel: PxTelreMexMainViewModel,
    private val dataFactory: TelreMexDataSourceFactory,
) {

    suspend operator fun invoke() {
        // Each state the factory emits is forwarded to salePageState through
        // PostSalePageStateLambda.
        viewModel.salePageState.addSource(dataFactory.state) { t ->
            PostSalePageStateLambda(viewModel).invoke(t)
        }
    }
}
