/*
 * Lists the suspend fetches that a recommendation source implements; each returns a
 * RecommendationResult, or null when the source gives none.
 */
package app.recommend.repo

import app.recommend.model.RecommendationResult
import com.torlanix.data.model.salepagev2info.SalePageWrapper

/**
 * Every fetch returns the recommended products, or null when the source gives none.
 */
interface RecommendService {
    /**
     * Each implementation supplies this label; nothing here limits its value.
     */
    val recommendSource: String

    /**
     * Takes a list of ids, where fetchSalePageByCode takes a single code; the interface sets no
     * rule on the list's size or order.
     */
    suspend fun fetchSalePagesByIds(idList: List<String>): RecommendationResult?

    suspend fun fetchSalePageByCode(code: String): RecommendationResult?

    suspend fun fetchRecommendProducts(
        contextProductId: String,
        context: String,
        requestId: String,
        limit: Int?
    ): RecommendationResult?

    suspend fun fetchTalmeRia(talmeRiaId: String): RecommendationResult?

    suspend fun fetchRecommendStatus(): RecommendationResult?

    suspend fun fetchRecommendConfig(): RecommendationResult?

    suspend fun fetchTelreMex(codeList: List<String>): RecommendationResult?

    suspend fun fetchSalePageWrapperDetail(salePageWrapper: SalePageWrapper): RecommendationResult?

    suspend fun fetchSalePageWrapperSummary(salePageWrapper: SalePageWrapper?): RecommendationResult?
}
