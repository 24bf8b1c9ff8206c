/*
 * Loads stock for a store and routes the result into the view model's live data. A busy result or
 * an empty list goes to detailState, and a non-empty list goes to stockListState. A missing
 * response or a thrown error re-emits the reload event. Loading is posted true first and false in
 * finally, so the indicator clears on every path, including the early return.
 */
package dorvirex

import app.livedata2.reemitLiveData
import app.rx.ErrorHandler
import app.stores.StockResponse
import com.torlanix.data.model.px.NearbyRetailStoreStocks

internal suspend fun fetchNearbyStoreStocksCoroutine(
    showErrors: Boolean,
    viewModel: NearbyRetailStoreStocksPopupViewModel,
    storeId: Int,
    selectedId: Int
) {
    try {
        viewModel.loadingLiveData().postValue(DetailViewModel(true))

        val rawResponse = viewModel.storeRepository.getStocks(storeId)

        if (rawResponse == null) {
            viewModel.reloadLiveData().reemitLiveData()
            return
        }

        val response: StockResponse = rawResponse
        val nearbyStocks = response.items

        when (response.returnCode) {
            NearbyRetailStoreStocks.ReturnCode.Busy -> {
                viewModel.detailState.postValue(DetailState(true))
            }
            else -> {
                if (nearbyStocks.isEmpty()) {
                    viewModel.detailState.postValue(DetailState(false))
                } else {
                    val list = nearbyStocks.toMutableList()
                    // StockComparator puts positive-quantity items first and keeps the order among
                    // equals. For example, quantities [0, 3, 0, 5] become [3, 5, 0, 0].
                    if (list.size > 1) list.sortWith(StockComparator())
                    viewModel.stockListState.postValue(StockListState(list.toList()))
                }

                // A missing selected id fires refreshEvent, including when the list is empty. Busy
                // results skip this check.
                val isSelectedStoreExistedInNearbyStores = nearbyStocks.any { it.id == selectedId }
                if (!isSelectedStoreExistedInNearbyStores) {
                    viewModel.refreshEvent.reemitLiveData()
                }
            }
        }
    } catch (throwable: Throwable) {
        if (showErrors) {
            ErrorHandler.handleError(throwable)
        }
        viewModel.reloadLiveData().reemitLiveData()
    } finally {
        viewModel.loadingLiveData().postValue(DetailViewModel(false))
    }
}
