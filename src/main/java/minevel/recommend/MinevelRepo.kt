/*
 * Extends the shared recommendation repo and answers the recommendation service's calls by asking
 * the QuantumGraph SDK. Each supported call takes a scenario id from the recommendation config, or
 * the request id, plus a row index. request() then suspends until either the result handler
 * resumes it or the watchdog resumes it with an empty result; both share the timedOut and
 * completed flags. Calls for a single code, a talmeRia, the status or the config return an empty
 * wrapper at once.
 */
package minevel.recommend

import android.content.Context
import app.recommend.model.RecommendationRequest
import app.recommend.model.RecommendationResult
import app.recommend.repo.RecommendProductRepo
import app.recommend.repo.RecommendService
import com.quantumgraph.sdk.QG
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import kotlin.jvm.internal.Ref

/**
 * The QuantumGraph recommendation rows (source "Minevel"): a placement's source id is the
 * QuantumGraph scenario id; the answer's `products` are sale page codes, loaded as products. No
 * answer within the watchdog's second gives an empty result.
 */
class MinevelRepo(context: Context) : RecommendProductRepo(context), RecommendService {

    /**
     * The SDK instance is taken once for each repo.
     */
    val sdk: QG = QG.getInstance(context)

    /** The request's parameters: which of the placement's rows ([index]) is asked for. */
    fun buildParams(index: Int): JSONObject = JSONObject().put("index", index)

    /**
     * Reads the answer's products array as string ids, in order; a missing array gives no ids. For
     * example, products [101, "A7"] gives ids ["101", "A7"], and the scenario id goes into the
     * request's extra map.
     */
    fun buildRequest(response: JSONObject, scenarioId: String, title: String): RecommendationRequest {
        val products = response.optJSONArray("products")
        val ids = (0 until (products?.length() ?: 0)).map { products!!.get(it).toString() }
        return RecommendationRequest(title, ids, recommendSource, mapOf("scenarioId" to scenarioId))
    }

    /**
     * Delegates to the base repo's genRecommendProductWrapper with the same arguments.
     */
    suspend fun fetchRecommendation(request: RecommendationRequest, viewFrom: String, contentSource: String, cacheEnabled: Boolean): RecommendationResult =
        genRecommendProductWrapper(request, viewFrom, contentSource, cacheEnabled)

    /**
     * This text is the source put on every request that buildRequest makes.
     */
    override val recommendSource: String get() = "Powered by QuantumGraph"

    /** Asks the scenario [scenarioId]'s row [index]; [contentType] goes into the products' tracking. */
    private suspend fun request(scenarioId: String, index: Int, contentType: String): RecommendationResult =
        suspendCancellableCoroutine { continuation ->
            val timedOut = Ref.BooleanRef()
            // timedOut and completed are shared by the result handler and the watchdog, which runs
            // on its own IO coroutine.
            val completed = Ref.BooleanRef()
            // The fetch starts before the watchdog is launched; its handler resumes the
            // continuation through ContinuationResumer.
            RecommendationFetcher(this, scenarioId, index)
                .invoke(RecommendationResultHandler(timedOut, completed, ContinuationResumer(continuation), this, contentType))
            // This scope is separate from the caller's, so cancelling the caller does not cancel
            // the watchdog.
            CoroutineScope(Dispatchers.IO).launch {
                TimeoutWatchdog(false, completed, timedOut, EmptyResultProvider(continuation, this@MinevelRepo))()
            }
        }

    /**
     * slotA picks recommendationA of the tag-category placement, otherwise recommendationB; any
     * missing level gives an empty id.
     */
    private fun tagSourceId(slotA: Boolean): String {
        val placement = productRecommendationConfig.data?.page?.tagCategory?.placement
        return (if (slotA) placement?.recommendationA else placement?.recommendationB)?.sourceInfo?.sourceId.orEmpty()
    }

    /**
     * The request id serves as the scenario id and context as the content type, with row 0.
     */
    override suspend fun fetchRecommendProducts(contextProductId: String, context: String, requestId: String, limit: Int?): RecommendationResult? =
        request(requestId, 0, context)

    /**
     * Tag-category slot A asks row 0 of its scenario.
     */
    override suspend fun fetchSalePagesByIds(idList: List<String>): RecommendationResult? = request(tagSourceId(true), 0, "TagCategory")

    /**
     * Tag-category slot B asks row 1 of its scenario.
     */
    override suspend fun fetchTelreMex(codeList: List<String>): RecommendationResult? = request(tagSourceId(false), 1, "TagCategory")

    /**
     * On the product page, the summary uses recommendationA's source with row 0 and the detail
     * uses recommendationB's with row 1; both are tracked as SalePage.
     */
    override suspend fun fetchSalePageWrapperSummary(salePageWrapper: SalePageWrapper?): RecommendationResult? =
        request(productRecommendationConfig.data?.page?.productPage?.placement?.recommendationA?.sourceInfo?.sourceId.orEmpty(), 0, "SalePage")

    override suspend fun fetchSalePageWrapperDetail(salePageWrapper: SalePageWrapper): RecommendationResult? =
        request(productRecommendationConfig.data?.page?.productPage?.placement?.recommendationB?.sourceInfo?.sourceId.orEmpty(), 1, "SalePage")

    /**
     * This call and the three below make no SDK request and return the base repo's empty wrapper.
     */
    override suspend fun fetchSalePageByCode(code: String): RecommendationResult? = createEmptyWrapper()

    override suspend fun fetchTalmeRia(talmeRiaId: String): RecommendationResult? = createEmptyWrapper()

    override suspend fun fetchRecommendStatus(): RecommendationResult? = createEmptyWrapper()

    override suspend fun fetchRecommendConfig(): RecommendationResult? = createEmptyWrapper()
}
