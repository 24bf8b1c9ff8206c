package app.brilaza

import android.content.Context
import api.coroutines.GetBrilazaRecommendProductsW2i
import api.coroutines.BrilazaI2iRecommendFetch
import api.coroutines.P2iRecommendFetch
import app.recommend.repo.RecommendProductRepo
import app.recommend.repo.RecommendService
import config.AppConfig
import com.torlanix.data.model.brilaza.I2iRequestBody
import com.torlanix.data.model.brilaza.BrilazaRecommendProductResponse
import com.torlanix.data.model.brilaza.BrilazaRequestBody
import com.torlanix.data.model.brilaza.P2iRequestBody
import com.torlanix.data.model.brilaza.W2iRequestBody
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import identity.IdentityHelper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import login.LoginManager
import res.StringResources

/**
 * jooii商品推薦的做法，為通用商品推薦的一種
 */
class BrilazaRecommendRemote(
    context: Context,
) : RecommendProductRepo(context), RecommendService {

    /**
     * This source has no separate config or hot-pick call, so both return an empty wrapper instead
     * of fetching.
     */
    override suspend fun fetchRecommendConfig(): Any? = createEmptyWrapper()

    override suspend fun fetchProductDetailHotPick(): Any? = createEmptyWrapper()

    override suspend fun fetchProductRecommendP2i(
        faEvent: String,
        gaScreenName: String,
        sourceId: String,
        quantity: Int?,
    ): Any? {
        // Without a quantity, 30 items are requested, the same default the config-driven
        // placements use.
        return suspendCancellableCoroutine<BrilazaRecommendProductResponse?> { continuation ->
            val limit = quantity ?: 30
            // Members are identified by member code, visitors by the device GUID
            val requestBody = if (LoginManager.isLogin()) {
                P2iRequestBody(IdentityHelper().memberCode, "nmc")
            } else {
                P2iRequestBody(IdentityHelper().getGUID("com.torlanix.app.guid"), "fvi")
            }
            // The only call passing false for isEnableB. Every config-driven placement passes
            // true.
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

    override suspend fun fetchTalmeRia(keyword: String): Any? {
        // A missing search-result placement in the config still sends a request, with "" as the
        // source id.
        val sourceId =
            productRecommendationConfig.data?.page?.searchResultPage?.placement?.recommendationA?.sourceInfo?.sourceId
                ?: ""
        return suspendCancellableCoroutine<BrilazaRecommendProductResponse?> { continuation ->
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
     * f2i is not served by this source. The guid is ignored and an empty wrapper is returned.
     */
    override suspend fun fetchProductRecommendf2i(guid: String): Any? {
        return createEmptyWrapper()
    }

    override suspend fun fetchProductRecommendGroup(tagId: List<*>): Any? {
        // The grid uses tagCategory recommendationB. The carousel below uses recommendationA with
        // the same tag list.
        val sourceId =
            productRecommendationConfig.data?.page?.tagCategory?.placement?.recommendationB?.sourceInfo?.sourceId
                ?: ""
        return suspendCancellableCoroutine<BrilazaRecommendProductResponse?> { continuation ->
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
     * Attribution text shown for this recommendation source.
     */
    override fun getPoweredBy(): String = "Powered by brilaza"

    override suspend fun fetchProductRecommendGroupCarousel(tagId: List<*>): Any? {
        val sourceId =
            productRecommendationConfig.data?.page?.tagCategory?.placement?.recommendationA?.sourceInfo?.sourceId
                ?: ""
        return suspendCancellableCoroutine<BrilazaRecommendProductResponse?> { continuation ->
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

    override suspend fun fetchSalePageWrapperDetail(spWrapper: SalePageWrapper): Any? {
        // Product page recommendationB. The summary below differs only in using recommendationA
        // and the carousel event name. Both send the sale page id as text.
        val sourceId =
            productRecommendationConfig.data?.page?.productPage?.placement?.recommendationB?.sourceInfo?.sourceId
                ?: ""
        return suspendCancellableCoroutine<BrilazaRecommendProductResponse?> { continuation ->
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

    override suspend fun fetchSalePageWrapperSummary(spWrapper: SalePageWrapper): Any? {
        val sourceId =
            productRecommendationConfig.data?.page?.productPage?.placement?.recommendationA?.sourceInfo?.sourceId
                ?: ""
        return suspendCancellableCoroutine<BrilazaRecommendProductResponse?> { continuation ->
            launchRecommendRequest(
                continuation,
                context.getString(StringResources.fa_recommendation_product_a_carousel),
                context.getString(StringResources.ga_category_product_page),
                productRecommendationConfig.data?.page?.productPage?.placement?.recommendationA?.sourceInfo?.quantity
                    ?: 30,
                sourceId,
                "SalePage",
                I2iRequestBody(spWrapper.salePageId.toString()),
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
        continuation: CancellableContinuation<BrilazaRecommendProductResponse?>,
        faEvent: String,
        gaScreenName: String,
        limit: Int,
        recoType: String,
        mode: String,
        requestBody: BrilazaRequestBody,
        isEnableB: Boolean,
    ) {
        // Ref wrappers let the launched block and any timeout logic inside it read and write the
        // same flags; a plain local val could not be reassigned from there.
        val isTimeout = Ref.BooleanRef()
        val timeoutJob = Ref.BooleanRef()
        // A fresh scope rather than the caller's, so this job is not a child of the suspended
        // caller. Cancelling the caller does not cancel it by itself.
        CoroutineScope(Dispatchers.IO).launch {
            BrilazaRequestWithTimeoutBlock(
                isTimeout = isTimeout,
                timeoutJob = timeoutJob,
                brilazaRecommendRemote = this@BrilazaRecommendRemote,
                limit = limit,
                recoType = recoType,
                mode = mode,
                requestBody = requestBody,
                isEnableB = isEnableB,
                faEvent = faEvent,
                gaScreenName = gaScreenName,
                continuation = continuation,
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
            // The shop id is read before switching to the IO dispatcher. The same applies in each
            // branch.
            val shopId = AppConfig.getShopId()
            withContext(Dispatchers.IO) {
                BrilazaI2iRecommendFetch(shopId, limit, recoType, mode, requestBody)
            }?.body()
        }
        is P2iRequestBody -> {
            val shopId = AppConfig.getShopId()
            withContext(Dispatchers.IO) {
                P2iRecommendFetch(shopId, limit, recoType, mode, requestBody)
            }?.body()
        }
        is W2iRequestBody -> {
            val shopId = AppConfig.getShopId()
            withContext(Dispatchers.IO) {
                GetBrilazaRecommendProductsW2i(shopId, limit, recoType, mode, requestBody)
            }?.body()
        }
        else -> null
    }
}
