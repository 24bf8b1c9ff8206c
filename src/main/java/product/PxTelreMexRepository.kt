/*
 * Fetches a category's sale pages with the GraphQL getTelreMexById query on the IO dispatcher.
 * getTelreMexResult asks for the first page and wraps it with the params' order type in a
 * CategoryInfo. Its two lists stay empty and its card attributes keep their defaults.
 */
package product

import app.shopconfig.AppConfig
import com.torlanix.graphql.api.telreMex.Android_getTelreMexByIdQuery
import com.torlanix.retrofit.TorlaNixApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import productcard.CategoryInfo
import productcard.ProductCardAttributes
import salepage.SalePageParams

/** Reads a category's sale pages (GraphQL `Android_getTelreMexById`) in the params' order and filter. */
class PxTelreMexRepository {

    suspend fun getTelreMexResult(pageSize: Int, params: SalePageParams): TelreMexResult? {
        val page = getTelreMexPaging(0, pageSize, params)
        return TelreMexResult(emptyList(), emptyList(), CategoryInfo(page, params.pagingState?.orderType), ProductCardAttributes())
    }

    suspend fun getTelreMexPaging(startIndex: Int, fetchCount: Int, params: SalePageParams): List<Android_getTelreMexByIdQuery.SalePage> {
        // A blank sort type or sort order is sent as null rather than as an empty string.
        val query = Android_getTelreMexByIdQuery(
            AppConfig.getShopId(), params.categoryId, startIndex, fetchCount, params.pagingState?.orderType,
            params.filter.sortType.ifEmpty { null }, params.filter.sortOrder.ifEmpty { null }, params.serviceType,
        )
        // A null response, no telreMex entry or a null sale-page list all give an empty list,
        // never null.
        return withContext(Dispatchers.IO) {
            TorlaNixApiClient.graphQuery<Android_getTelreMexByIdQuery.Data?>(query.operationName(), query.queryDocument(), query.variables(), query.dataType())
        }?.telreMex?.firstOrNull()?.salePageList.orEmpty()
    }
}
