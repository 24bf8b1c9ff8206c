/*
 * Keeps a store stock result screen's data as Compose states (stock list, content text, and
 * loading and failed flags), each exposed read-only. fetchStoreStockResult runs two loads in
 * parallel inside AsyncTaskScope.collectedResults and hands what that call returns to
 * processesWithFail. Loading starts true and is cleared once the fetch ends, whatever the outcome.
 */
package io

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import api.coroutines.getStoreStockByArea
import api.MaskedCardFormatter
import api.coroutines.overseaStoreStockContinuation
import api.ScrollbarDragHandler
import com.torlanix.data.model.storestock.StoreStockItemData
import app.rx.ErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import app.util.AsyncTaskScope

class StoreStockQueryResultViewModel(val repository: StoreStockRepository) : ViewModel() {
    private val _stockList: MutableState<List<StoreStockItemData>> = mutableStateOf(listOf<StoreStockItemData>())
    val stockListState: State<List<StoreStockItemData>> = _stockList
    private val _content: MutableState<String> = mutableStateOf("")
    val contentState: State<String> = _content
    private val _loading: MutableState<Boolean> = mutableStateOf(true)
    val loadingState: State<Boolean> = _loading
    private val _failed: MutableState<Boolean> = mutableStateOf(false)
    val failedState: State<Boolean> = _failed

    // Stops at the first failed process and marks the query as failed.
    suspend fun processesWithFail(processes: ArrayList<Deferred<Result<Any>>>) {
        // All results are awaited before any is checked, so returning early only skips inspecting
        // later ones; a deferred that itself completed exceptionally makes awaitAll throw instead.
        processes.awaitAll().map { result ->
            if (result.exceptionOrNull() != null) {
                _failed.value = true
                return
            }
            return@map result
        }
    }

    suspend fun fetchStoreStockResult(
        scope: CoroutineScope,
        isSmallScreen: Boolean,
        skuId: Long,
        storeId: Int,
        qty: Int?
    ) {
        try {
            AsyncTaskScope.collectedResults(scope) {
                launch {
                    withContext(Dispatchers.IO) {
                        MaskedCardFormatter(repository.storeId)
                    }.also {
                        // Missing data leaves the content as an empty string.
                        _content.value = it.data?.content ?: ""
                    }
                }
                launch {
                    // A non-null qty takes precedence: with qty 3 and storeId -99 the area lookup
                    // runs. The storeId argument is passed only to ScrollbarDragHandler, while
                    // every call uses repository.storeId.
                    when {
                        qty != null -> withContext(Dispatchers.IO) {
                            getStoreStockByArea(repository.storeId, skuId, qty)
                        }
                        storeId == -99 -> withContext(Dispatchers.IO) {
                            overseaStoreStockContinuation(repository.storeId, skuId)
                        }
                        else -> withContext(Dispatchers.IO) {
                            ScrollbarDragHandler(repository.storeId, skuId, storeId)
                        }
                    }.also {
                        _stockList.value = it.data?.stockList ?: emptyList()
                    }
                }
            }.run { processesWithFail(this@run) }
        } catch (e: Throwable) {
            // Errors thrown here do not set the failed flag, and they are reported through
            // ErrorHandler only on small screens.
            if (isSmallScreen) {
                ErrorHandler.handleError(e)
            }
        } finally {
            _loading.value = false
        }
    }
}
