/*
 * Holds the board's tab, order, filter and the last full server answer. select and updateOrderType
 * store their value and ask the server again. setFilter only refilters the stored answer. Each
 * load cancels the request still running, so only the newest answer is stored, and show publishes
 * the filtered list to works.
 */
package com.torlanix.staffboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.torlanix.graphql.api.staffboard.Android_getStaffBoardListQuery
import com.torlanix.retrofit.TorlaNixApiClient
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.SaleEvent

/**
 * The staff board's tab, sort and filter: the tab and the sort order are asked of
 * the server (GraphQL Android_getStaffBoardList variables "tab" and "orderBy"); the filter keeps
 * one staff member's works of the answer.
 */
class StaffBoardListViewModel : ViewModel() {
    /**
     * brand is read only when load builds its variables, so a change takes effect on the next
     * load.
     */
    var brand: String? = null
    var tab: String? = null
        private set
    var orderType: SaleEvent? = null
        private set
    var filter: String? = null
        private set
    /**
     * all is the unfiltered answer, kept so that a filter change needs no request.
     */
    private var all: List<Android_getStaffBoardListQuery.Work> = emptyList()
    private var loadJob: Job? = null
    val works = MutableLiveData<List<Android_getStaffBoardListQuery.Work>>()

    fun select(tab: String?) {
        this.tab = tab
        load()
    }

    fun updateOrderType(orderType: SaleEvent?) {
        this.orderType = orderType
        load()
    }

    fun setFilter(filter: String?) {
        this.filter = filter
        show()
    }

    fun load() {
        // Null entries are dropped: with tab "men" and no brand or order, the variables are just
        // {"tab": "men"}.
        val variables = mapOf("brand" to brand, "tab" to tab, "orderBy" to orderType?.orderType).filterValues { it != null }
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            val data = try {
                withContext(Dispatchers.IO) {
                    TorlaNixApiClient.graphQuery<Android_getStaffBoardListQuery.Data?>(
                        Android_getStaffBoardListQuery.OPERATION, Android_getStaffBoardListQuery.QUERY,
                        variables, object : TypeToken<Android_getStaffBoardListQuery.Data>() {}.type,
                    )
                }
            } catch (e: Exception) {
                // Cancellation is rethrown so a superseded job stops instead of overwriting all;
                // any other error becomes null, so the board shows as empty.
                if (e is CancellationException) throw e
                null
            }
            all = data?.staffBoardList.orEmpty().filterNotNull()
            show()
        }
    }

    private fun show() {
        // A filter of "A" keeps the works whose staffName is "A"; a null filter keeps every work.
        works.value = all.filter { filter == null || it.staffName == filter }
    }
}
