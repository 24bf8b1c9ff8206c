/*
 * Switches the location for the saved address to the given store, applies the result, and then
 * branches on its return code. Success posts a store-selected event. Failure codes, and any thrown
 * error, re-emit reload; the error is reported only when showErrors is set. Loading is posted true
 * at the start and false in finally.
 */
package dorvirex

import app.livedata2.reemitLiveData
import app.prefs.AnalyticsEventBuilder
import app.rx.ErrorHandler
import com.torlanix.data.model.px.AvailableLocationReturnCode

internal suspend fun switchStoreCoroutine(
    showErrors: Boolean,
    viewModel: NearbyRetailStoreStocksPopupViewModel,
    address: String,
    storeId: Int,
    prefs: AnalyticsEventBuilder,
    storeEventId: Int
) {
    try {
        viewModel.loadingLiveData().postValue(DetailViewModel(true))

        val switchedStore = viewModel.storeRepository.switchLocation(address, storeId, null, true)
        // applySwitchedStore runs before the return code is checked, so it applies failed results
        // too.
        applySwitchedStore(viewModel, address, switchedStore, prefs)

        when (switchedStore.returnCode) {
            AvailableLocationReturnCode.Success,
            AvailableLocationReturnCode.SuccessWithStoreChanged -> {
                // The event carries storeEventId, which is the location id passed from the dialog,
                // not storeId.
                viewModel.storeSelectedEvent.postValue(StoreSelectedEvent(storeEventId))
            }
            AvailableLocationReturnCode.NoDeliveryStore,
            AvailableLocationReturnCode.Failed,
            AvailableLocationReturnCode.Unknown -> {
                viewModel.reloadLiveData().reemitLiveData()
            }
            else -> Unit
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
