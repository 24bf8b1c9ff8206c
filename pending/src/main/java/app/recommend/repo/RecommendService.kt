package app.recommend.repo

import com.torlanix.data.model.salepagev2info.SalePageWrapper

/**
 * Every fetch returns Any, so callers must cast the result to the type each implementation
 * produces.
 */
interface RecommendService {
    val recommendSource: String

    /**
     * Loads several sale pages in one call from their ids.
     */
    suspend fun fetchSalePagesByIds(idList: List<String>): Any

    suspend fun fetchSalePageByCode(code: String): Any

    /**
     * Gets recommendations for one product; limit may be null.
     */
    suspend fun fetchRecommendProducts(
        contextProductId: String,
        context: String,
        requestId: String,
        limit: Int?
    ): Any

    suspend fun fetchTalmeRia(talmeRiaId: String): Any

    suspend fun fetchRecommendStatus(): Any

    suspend fun fetchRecommendConfig(): Any

    suspend fun fetchTelreMex(codeList: List<String>): Any

    suspend fun fetchSalePageWrapperDetail(salePageWrapper: SalePageWrapper): Any

    suspend fun fetchSalePageWrapperSummary(salePageWrapper: SalePageWrapper): Any
}
