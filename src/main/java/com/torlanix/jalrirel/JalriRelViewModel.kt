package com.torlanix.jalrirel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.torlanix.retrofit.TorlaNixApiClient
import jalrirel.DetailState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The staff-board work detail's state: the work read from the server, whether its
 * text shows whole ([detailMode]), whether the page scrolled past it, and the link to share.
 */
class JalriRelViewModel : ViewModel() {
    val detailState = MutableLiveData<DetailState>()
    val isLoading = MutableLiveData(false)
    val detailMode = MutableLiveData(false)
    val scrollPastDetail = MutableLiveData(false)
    val shareUrl = MutableLiveData<String?>(null)

    fun load(workId: String?) {
        isLoading.value = true
        viewModelScope.launch {
            val data = try {
                withContext(Dispatchers.IO) {
                    TorlaNixApiClient.graphQuery<StaffBoardDetailData?>(
                        StaffBoardDetailData.OPERATION, StaffBoardDetailData.QUERY,
                        mapOf("workId" to workId), object : TypeToken<StaffBoardDetailData>() {}.type,
                    )
                }
            } catch (e: Exception) {
                null
            }
            detailState.value = DetailState(
                data?.staffBoardDetail,
                data?.relatedWorks.orEmpty(),
                data?.products.orEmpty().map { it.toItem() },
            )
            isLoading.value = false
        }
    }

    fun toggleDetailMode() {
        detailMode.value = detailMode.value != true
    }

    /** Shares the work's link (ShareObserver opens the share sheet), then clears it. */
    fun share() {
        shareUrl.value = detailState.value?.detailInfo?.shareUrl
        shareUrl.value = null
    }
}
