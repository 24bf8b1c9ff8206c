/*
 * Answers the app's recommendation requests through the Insider SDK. Each live fetch takes an
 * Insider recommendation id from its argument or from the product recommendation config, sends one
 * SDK request, and turns the SDK callback into the suspend call's result with
 * suspendCancellableCoroutine. Every callback goes through deliver: a null answer takes the empty
 * path, and any other answer has its item ids loaded as products by toResult on an IO coroutine.
 * Three fetches send no request and return the empty result at once.
 */
package app.recommendation

import android.content.Context
import app.recommend.model.RecommendationRequest
import app.recommend.model.RecommendationResult
import app.recommend.repo.RecommendProductRepo
import app.recommend.repo.RecommendService
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import com.useinsider.insider.Insider
import com.useinsider.insider.InsiderProduct
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import locale.LocaleMapProvider
import org.json.JSONObject
import java.util.Currency

/**
 * The Insider smart recommendations (source "Insider"): a placement's source id is the Insider
 * recommendation id; the answer's `data` items' `item_id`s are sale page codes, loaded as products.
 * No answer gives [emptyResult].
 */
class CartViewModel(context: Context) : RecommendProductRepo(context), RecommendService {

    /**
     * The SDK's shared instance, handed to every request object below.
     */
    private val insider = Insider.Instance

    /**
     * A getter, so createEmptyWrapper runs again on each read rather than once.
     */
    val emptyResult: RecommendationResult get() = createEmptyWrapper()

    /**
     * The app locale as Locale.toString gives it, e.g. "zh_TW" for language zh and country TW.
     */
    fun locale(): String = LocaleMapProvider.getLocale(context).toString()

    /**
     * Currency.getInstance throws for a locale with no country, such as a bare "en"; runCatching
     * then yields "TWD".
     */
    fun currency(): String = runCatching { Currency.getInstance(LocaleMapProvider.getLocale(context)).currencyCode }.getOrDefault("TWD")

    override val recommendSource: String get() = "Powered by Insider"

    /** Products of the Insider answer [json] (null: the empty result). */
    private suspend fun toResult(json: JSONObject?, title: String): RecommendationResult {
        // A null answer, or one without a "data" array, ends here with the empty result.
        val items = json?.optJSONArray("data") ?: return emptyResult
        // Keeps order and drops entries that are not objects or whose item_id is missing or empty:
        // [{"item_id":"A1"},{},{"item_id":""}] gives ["A1"].
        val ids = (0 until items.length()).mapNotNull { items.optJSONObject(it)?.optString("item_id")?.takeIf(String::isNotEmpty) }
        // The answer's own "title" goes into the request, while the caller's title is passed to
        // the repo's builder beside it.
        return genRecommendProductWrapper(RecommendationRequest(json.optString("title"), ids, recommendSource), title, "insider", false)
    }

    private fun deliver(json: JSONObject?, title: String, onResult: (RecommendationResult) -> Unit, onEmpty: () -> Unit) {
        // A null answer calls onEmpty right away on the SDK callback's thread and starts no
        // coroutine.
        if (json == null) { onEmpty(); return }
        // The result is built on an IO-dispatcher coroutine, so onResult runs there as well; any
        // exception from toResult is turned into the empty result.
        CoroutineScope(Dispatchers.IO).launch { onResult(runCatching { toResult(json, title) }.getOrDefault(emptyResult)) }
    }

    /**
     * Insider ids are integers: "42" gives 42, while an empty or non-numeric source id gives 0.
     */
    private fun id(sourceId: String) = sourceId.toIntOrNull() ?: 0

    /**
     * Here the request id names the Insider recommendation, and the context product id reaches
     * deliver as the title.
     */
    override suspend fun fetchRecommendProducts(contextProductId: String, context: String, requestId: String, limit: Int?): RecommendationResult? =
        suspendCancellableCoroutine { cont: CancellableContinuation<RecommendationResult> ->
            SmartRecommendationRequest(insider, id(requestId), this)
                .requestSmartRecommendation { json, _, _ -> deliver(json, contextProductId, ContinuationAnswerResumer(cont), ContinuationEmptyResumer(cont, this)) }
        }

    /**
     * Asks for the tag category page's slot A recommendation.
     */
    override suspend fun fetchSalePagesByIds(idList: List<String>): RecommendationResult? =
        suspendCancellableCoroutine { cont: CancellableContinuation<RecommendationResult> ->
            SmartRecommendationRequestB(insider, id(configSourceId(true)), this)
                .invoke { json, _, _ -> deliver(json, "", ContinuationReplyResumer(cont), ContinuationEmptyResumerB(cont, this)) }
        }

    /**
     * As above, but with slot B and the third request type.
     */
    override suspend fun fetchTelreMex(codeList: List<String>): RecommendationResult? =
        suspendCancellableCoroutine { cont: CancellableContinuation<RecommendationResult> ->
            SmartRecommendationRequestC(insider, id(configSourceId(false)), this)
                .invoke { json, _, _ -> deliver(json, "", ContinuationResultResumer(cont), ContinuationEmptyResumerC(cont, this)) }
        }

    /**
     * Same request and result as the summary fetch for this wrapper.
     */
    override suspend fun fetchSalePageWrapperDetail(salePageWrapper: SalePageWrapper): RecommendationResult? = fetchSalePageWrapperSummary(salePageWrapper)

    override suspend fun fetchSalePageWrapperSummary(salePageWrapper: SalePageWrapper?): RecommendationResult? =
        suspendCancellableCoroutine { cont: CancellableContinuation<RecommendationResult> ->
            val productId = salePageWrapper?.salePageId ?: 0
            // A null wrapper gives product 0, and the recommendation id comes from the product
            // page's slot A.
            val sourceId = productRecommendationConfig.data?.page?.productPage?.placement?.recommendationA?.sourceInfo?.sourceId.orEmpty()
            // The product id is sent to the SDK as text, e.g. 1234 becomes "1234".
            ProductRecommendationRequest(insider, InsiderProduct(productId.toString()), id(sourceId), this)
                .invoke { json, _, _ -> deliver(json, "", ContinuationSuccessResumer(cont), ContinuationFallbackResumer(cont, this)) }
        }

    /** The tag category page's slot A (or B) Insider recommendation id. */
    private fun configSourceId(slotA: Boolean): String {
        val placement = productRecommendationConfig.data?.page?.tagCategory?.placement
        // A missing config at any level yields "", which id() turns into 0.
        return (if (slotA) placement?.recommendationA else placement?.recommendationB)?.sourceInfo?.sourceId.orEmpty()
    }

    /**
     * This fetch and the next two return at once without calling the SDK.
     */
    override suspend fun fetchSalePageByCode(code: String): RecommendationResult? = emptyResult

    override suspend fun fetchTalmeRia(talmeRiaId: String): RecommendationResult? = emptyResult

    override suspend fun fetchRecommendStatus(): RecommendationResult? = emptyResult

    /** The search page's recommendation A (its placement's Insider recommendation id). */
    override suspend fun fetchRecommendConfig(): RecommendationResult? =
        suspendCancellableCoroutine { cont: CancellableContinuation<RecommendationResult> ->
            val sourceId = productRecommendationConfig.data?.page?.searchPage?.placement?.recommendationA?.sourceInfo?.sourceId.orEmpty()
            // Same request type and callbacks as fetchSalePagesByIds, but with the search page's
            // id.
            SmartRecommendationRequestB(insider, id(sourceId), this)
                .invoke { json, _, _ -> deliver(json, "", ContinuationReplyResumer(cont), ContinuationEmptyResumerB(cont, this)) }
        }
}
