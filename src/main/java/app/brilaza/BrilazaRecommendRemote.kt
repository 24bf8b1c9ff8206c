/*
 * Fetches product recommendations from the brilaza service and hands them back as
 * RecommendationResult through the RecommendService contract. Each public fetch picks a sourceId
 * and quantity from productRecommendationConfig, builds a request body and suspends on a
 * cancellable continuation. launchRecommendRequest then starts a separate IO coroutine that runs
 * brilazaRequestWithTimeoutBlock, and that block is what resumes the caller. fetchBrilazaRecommend
 * sends the request to one of three endpoints chosen by the body's subtype. The config, status and
 * single-guid lookups make no request here and return createEmptyWrapper() directly.
 */
package app.brilaza

import android.content.Context
import api.coroutines.getBrilazaRecommendProductsW2i
import api.coroutines.BrilazaI2iRecommendFetch
import api.coroutines.P2iRecommendFetch
import app.recommend.model.RecommendationResult
import app.recommend.repo.RecommendProductRepo
import app.recommend.repo.RecommendService
import app.shopconfig.AppConfig
import com.torlanix.data.model.brilaza.I2iRequestBody
import com.torlanix.data.model.brilaza.BrilazaRecommendProductResponse
import com.torlanix.data.model.brilaza.BrilazaRequestBody
import com.torlanix.data.model.brilaza.P2iRequestBody
import com.torlanix.data.model.brilaza.W2iRequestBody
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import app.callbacks.LoginConfig
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import app.shopconfig.AuthManager
import res.StringResources

/**
 * jooii商品推薦的做法，為通用商品推薦的一種
 */
class BrilazaRecommendRemote(
    context: Context,
) : RecommendProductRepo(context), RecommendService {

    /**
     * Returns createEmptyWrapper() straight away, with no request to the recommendation service.
     */
    override suspend fun fetchRecommendConfig(): RecommendationResult? = createEmptyWrapper()

    /**
     * Like fetchRecommendConfig, this makes no request and returns createEmptyWrapper().
     */
    override suspend fun fetchRecommendStatus(): RecommendationResult? = createEmptyWrapper()

    override suspend fun fetchRecommendProducts(
        faEvent: String,
        gaScreenName: String,
        sourceId: String,
        quantity: Int?,
    ): RecommendationResult? {
        // The caller stays suspended until brilazaRequestWithTimeoutBlock resumes this
        // continuation; nothing in this lambda resumes it itself.
        return suspendCancellableCoroutine<RecommendationResult> { continuation ->
            val limit = quantity ?: 30
            // Members are identified by member code, visitors by the device GUID
            val requestBody = if (AuthManager.getInstance().isLoggedIn) {
                // In both branches the second argument is a literal tag sent next to the
                // identifier, so the member and visitor requests differ in both fields.
                P2iRequestBody(LoginConfig().memberCode, "nmc")
            } else {
                P2iRequestBody(LoginConfig().getString("com.torlanix.app.guid"), "fvi")
            }
            // This is the only call that passes false as isEnableB. A null quantity becomes a
            // limit of 30, and quantity 12 gives a limit of 12.
            launchRecommendRequest(
                continuation,
                faEvent,
                gaScreenName,
                limit,
                sourceId,
                "CMS",
                requestBody,
                false,
            )
        }
    }

    /**
     * The search keyword becomes a one-element W2i body. If any link in the searchResultPage
     * config chain is null, sourceId falls back to an empty string and the limit falls back to 30.
     */
    override suspend fun fetchTalmeRia(keyword: String): RecommendationResult? {
        val sourceId =
            productRecommendationConfig.data?.page?.searchResultPage?.placement?.recommendationA?.sourceInfo?.sourceId
                ?: ""
        return suspendCancellableCoroutine<RecommendationResult> { continuation ->
            launchRecommendRequest(
                continuation,
                context.getString(StringResources.fa_recommendation_product_a_grid),
                context.getString(StringResources.fa_search),
                productRecommendationConfig.data?.page?.searchResultPage?.placement?.recommendationA?.sourceInfo?.quantity
                    ?: 30,
                sourceId,
                "SearchNoResult",
                W2iRequestBody(listOf(keyword)),
                true,
            )
        }
    }

    /**
     * guid is ignored and no request is made.
     */
    override suspend fun fetchSalePageByCode(guid: String): RecommendationResult? {
        return createEmptyWrapper()
    }

    /**
     * Reads the tagCategory recommendationB placement and logs a grid event. fetchSalePagesByIds
     * reads recommendationA of the same page and logs a carousel event.
     */
    override suspend fun fetchTelreMex(tagId: List<String>): RecommendationResult? {
        val sourceId =
            productRecommendationConfig.data?.page?.tagCategory?.placement?.recommendationB?.sourceInfo?.sourceId
                ?: ""
        return suspendCancellableCoroutine<RecommendationResult> { continuation ->
            launchRecommendRequest(
                continuation,
                context.getString(StringResources.fa_recommendation_product_b_grid),
                context.getString(StringResources.fa_tag_category),
                productRecommendationConfig.data?.page?.tagCategory?.placement?.recommendationB?.sourceInfo?.quantity
                    ?: 30,
                sourceId,
                "TagCategory",
                W2iRequestBody(tagId),
                true,
            )
        }
    }

    /**
     * A fixed attribution string that does not depend on any response.
     */
    override val recommendSource: String get() = "Powered by brilaza"

    /**
     * Uses the same "TagCategory" mode and W2i body as fetchTelreMex. Only the placement config
     * (recommendationA) and the FA event differ.
     */
    override suspend fun fetchSalePagesByIds(tagId: List<String>): RecommendationResult? {
        val sourceId =
            productRecommendationConfig.data?.page?.tagCategory?.placement?.recommendationA?.sourceInfo?.sourceId
                ?: ""
        return suspendCancellableCoroutine<RecommendationResult> { continuation ->
            launchRecommendRequest(
                continuation,
                context.getString(StringResources.fa_recommendation_product_a_carousel),
                context.getString(StringResources.fa_tag_category),
                productRecommendationConfig.data?.page?.tagCategory?.placement?.recommendationA?.sourceInfo?.quantity
                    ?: 30,
                sourceId,
                "TagCategory",
                W2iRequestBody(tagId),
                true,
            )
        }
    }

    /**
     * The sale page id is turned into a string for the I2i body, so the endpoint works from this
     * one item. The productPage recommendationB placement supplies sourceId and quantity.
     */
    override suspend fun fetchSalePageWrapperDetail(spWrapper: SalePageWrapper): RecommendationResult? {
        val sourceId =
            productRecommendationConfig.data?.page?.productPage?.placement?.recommendationB?.sourceInfo?.sourceId
                ?: ""
        return suspendCancellableCoroutine<RecommendationResult> { continuation ->
            launchRecommendRequest(
                continuation,
                context.getString(StringResources.fa_recommendation_product_b_carousel),
                context.getString(StringResources.ga_category_product_page),
                productRecommendationConfig.data?.page?.productPage?.placement?.recommendationB?.sourceInfo?.quantity
                    ?: 30,
                sourceId,
                "SalePage",
                I2iRequestBody(spWrapper.salePageId.toString()),
                true,
            )
        }
    }

    /**
     * A null spWrapper still sends a request. salePageId then falls back to 0, so the I2i body
     * carries "0".
     */
    override suspend fun fetchSalePageWrapperSummary(spWrapper: SalePageWrapper?): RecommendationResult? {
        val sourceId =
            productRecommendationConfig.data?.page?.productPage?.placement?.recommendationA?.sourceInfo?.sourceId
                ?: ""
        return suspendCancellableCoroutine<RecommendationResult> { continuation ->
            launchRecommendRequest(
                continuation,
                context.getString(StringResources.fa_recommendation_product_a_carousel),
                context.getString(StringResources.ga_category_product_page),
                productRecommendationConfig.data?.page?.productPage?.placement?.recommendationA?.sourceInfo?.quantity
                    ?: 30,
                sourceId,
                "SalePage",
                I2iRequestBody((spWrapper?.salePageId ?: 0).toString()),
                true,
            )
        }
    }

    /**
     * Bridges a callback-style request into the caller's suspension. The caller stays suspended
     * until BrilazaRequestWithTimeoutBlock resumes the continuation. Arguments are positional:
     * callers pass the config sourceId as recoType and the placement label ("CMS", "SalePage",
     * ...) as mode.
     */
    private fun launchRecommendRequest(
        continuation: CancellableContinuation<RecommendationResult>,
        faEvent: String,
        gaScreenName: String,
        limit: Int,
        recoType: String,
        mode: String,
        requestBody: BrilazaRequestBody,
        isEnableB: Boolean,
    ) {
        // A new pair of flags is made for every request, so concurrent fetches never share timeout
        // or response state. These refs are given to the block as responseReceived and timedOut.
        val isTimeout = Ref.BooleanRef()
        // Passed as timedOut. The block reads and writes this flag together with the one above;
        // this method never inspects either.
        val timeoutJob = Ref.BooleanRef()
        // The job runs in its own scope, not as a child of the caller's coroutine, so the caller
        // only sees it through the continuation.
        CoroutineScope(Dispatchers.IO).launch {
            // The same continuation is passed as both cont and failureCont, so success and failure
            // resume one suspended caller. recoType goes in as modeId and mode as modelId.
            brilazaRequestWithTimeoutBlock(
                limit = limit,
                modeId = recoType,
                modelId = mode,
                requestBody = requestBody,
                responseReceived = isTimeout,
                timedOut = timeoutJob,
                pageKey = faEvent,
                refresh = isEnableB,
                cont = continuation,
                logErrors = true,
                contentType = gaScreenName,
                requestFailed = Ref.BooleanRef(),
                failureCont = continuation,
                repo = this@BrilazaRecommendRemote,
            )
        }
    }

    /**
     * Picks the endpoint from the request body's runtime type. An unrecognised BrilazaRequestBody
     * subtype returns null, as does a null response or body.
     */
    suspend fun fetchBrilazaRecommend(
        limit: Int,
        recoType: String,
        mode: String,
        requestBody: BrilazaRequestBody
    ): BrilazaRecommendProductResponse? = when (requestBody) {
        is I2iRequestBody -> {
            // The shop id is read again for each request. In all three branches it is read on the
            // caller's dispatcher, before switching to IO.
            val shopId = AppConfig.getShopId()
            // Only the network call runs on IO. body() is called after control returns, and a null
            // body becomes a null result.
            withContext(Dispatchers.IO) {
                BrilazaI2iRecommendFetch(shopId, limit, recoType, mode, requestBody).fetch()
            }.body()
        }
        is P2iRequestBody -> {
            val shopId = AppConfig.getShopId()
            withContext(Dispatchers.IO) {
                // P2i is the branch used by fetchRecommendProducts, for both the member and the
                // visitor identifier bodies.
                P2iRecommendFetch(shopId, limit, recoType, mode, requestBody).fetch()
            }.body()
        }
        is W2iRequestBody -> {
            val shopId = AppConfig.getShopId()
            withContext(Dispatchers.IO) {
                // W2i goes through a top-level function rather than a fetch object, but it is
                // unwrapped with body() in the same way.
                getBrilazaRecommendProductsW2i(shopId, limit, recoType, mode, requestBody)
            }.body()
        }
        else -> null
    }
}
