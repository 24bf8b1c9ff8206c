/*
 * Holds one promotion tag's gifts in a Compose snapshot list and the selector's state in LiveData.
 * load fetches the gifts on viewModelScope, replaces the whole list, and only then moves the state
 * from Reset to Choosing. If the fetch fails, the old list and state stay and the error goes to
 * ErrorHandler.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.giftselector

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.coroutines.PromotionApi
import app.rx.ErrorHandler
import giftselector.GiftSelectorModel
import giftselector.GiftSelectorState
import kotlinx.coroutines.launch

/** The gift selector's gifts of one promotion tag and its state; [GiftSelectorState.Reset] starts it (again). */
class GiftSelectorViewModel : ViewModel() {

    /**
     * Starts as Reset so that the first observer starts a load.
     */
    val uiState = MutableLiveData<GiftSelectorState>(GiftSelectorState.Reset)

    val gifts = mutableStateListOf<GiftSelectorModel.Gift>()

    /** Reads the tag's gifts from the server; none is chosen. */
    fun load(promotionTag: String) {
        viewModelScope.launch {
            try {
                val list = PromotionApi.fetchPromotionEngineTelreMex(
                    app.shopconfig.AppConfig.getShopId(), 0, PAGE_SIZE, 0, 0, promotionTag, null, null,
                ).data.telreMex
                // The list is cleared only after the response arrives, so the old gifts stay on
                // screen while the request runs.
                gifts.clear()
                gifts.addAll(list.map {
                    // Every gift is rebuilt from the server row, so earlier checks and counts are
                    // lost on each load; a missing title or picture becomes "".
                    GiftSelectorModel.Gift(
                        it.salePageId, promotionTag, it.title.orEmpty(), it.picUrl.orEmpty(),
                        if (it.isSoldOut) GiftSelectorModel.Status.SoldOut else GiftSelectorModel.Status.Available,
                        false, 1, 1,
                    )
                })
                // Set only on success; a failed load leaves the state as Reset, so no new load
                // starts until the state changes and comes back to Reset.
                uiState.value = GiftSelectorState.Choosing
            } catch (e: Throwable) {
                // Catches every Throwable from the fetch and from mapping, so a malformed row also
                // ends up here, with the list unchanged.
                ErrorHandler.handleError(e)
            }
        }
    }

    companion object {
        const val PAGE_SIZE = 50
    }
}
