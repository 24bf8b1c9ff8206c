package dorvirex

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.livedata.EventGate

/**
 * State of the nearby stores' stock popup: loading, the list or its empty state, and the events a
 * failed call, a missing member store and a store switch raise.
 */
class NearbyRetailStoreStocksPopupViewModel(
    val storeRepository: NearbyStoreRepository = NearbyStoreRepository(),
) : ViewModel() {
    private val loading = MutableLiveData<DetailViewModel>()
    private val reload = event(VerifyCodeFragmentConfig)

    val detailState = MutableLiveData<DetailState>()
    val stockListState = MutableLiveData<StockListState>()
    val storeSelectedEvent = EventGate<StoreSelectedEvent>()

    /** Raised (re-emitted) when the member's store is not among the nearby stores. */
    val refreshEvent = event(GarviNorViewModel)

    fun loadingLiveData(): MutableLiveData<DetailViewModel> = loading

    /** Raised (re-emitted) when loading or switching failed. */
    fun reloadLiveData(): MutableLiveData<VerifyCodeFragmentConfig> = reload

    /**
     * An event that [app.livedata2.reemitLiveData] raises: it holds [value] from the start, behind a
     * closed gate, so observers get it only once it is emitted again.
     */
    private fun <T> event(value: T): EventGate<T> = EventGate<T>().apply {
        setValue(value)
        isOpen = false
    }
}
