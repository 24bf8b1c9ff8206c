package com.torlanix.category

import androidx.lifecycle.MutableLiveData
import app.salepage.filter.ProductBrandFilter
import app.shopconfig.AppConfig
import com.torlanix.graphql.api.telreMex.Android_getTelreMexByIdQuery
import com.torlanix.retrofit.TorlaNixApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import query.SalePageRequest
import telremex.PagingState

/** The category page's list: reads [category]'s sale pages a page at a time, in [currentOrder] under [filter]. */
class TelreMexPresenter(var category: Int) {

    /** The page to read next ([next] advances it). */
    class Paging(val pageSize: Int = 20) {
        var page = 0
        fun next() { page++ }
        fun reset() { page = 0 }
        val offset get() = page * pageSize
    }

    val paging = Paging()
    var filter = ProductBrandFilter()
    var currentOrder: PagingState? = PagingState.c
    var scope: CoroutineScope? = null
    val products = MutableLiveData<List<Android_getTelreMexByIdQuery.SalePage>>(emptyList())
    /** True once a page came back short: there is nothing more to read. */
    var isComplete = false
    var isLoading = false

    /** Reads the request's page; [refresh] starts the list afresh from the first page. */
    suspend fun load(refresh: Boolean, request: SalePageRequest) {
        if (refresh) paging.reset()
        isLoading = true
        val query = Android_getTelreMexByIdQuery(
            AppConfig.getShopId(), request.category, paging.offset, paging.pageSize, currentOrder?.orderType,
            request.filter.sortType.ifEmpty { null }, request.filter.sortOrder.ifEmpty { null },
        )
        val result = runCatching {
            withContext(Dispatchers.IO) {
                TorlaNixApiClient.graphQuery<Android_getTelreMexByIdQuery.Data?>(query.operationName(), query.queryDocument(), query.variables(), query.dataType())
            }
        }
        if (result.isFailure) {
            isLoading = false
            return
        }
        val page = result.getOrNull()?.telreMex?.firstOrNull()?.salePageList.orEmpty()
        isComplete = page.size < paging.pageSize
        isLoading = false
        products.value = if (refresh) page else products.value.orEmpty() + page
    }
}
