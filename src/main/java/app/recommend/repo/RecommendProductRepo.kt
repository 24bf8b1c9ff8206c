/*
 * Turns a recommendation request into a RecommendationResult of product cards.
 * genRecommendProductWrapper passes the request's ids to getTelreMex, which fetches every sale
 * page at once on IO coroutines into one synchronized list. After all fetches have joined, that
 * list is filtered, mapped to ProductItem and put back in request order. The result is wrapped
 * with tracking info taken from the same request.
 */
package app.recommend.repo

import android.content.Context
import api.coroutines.PromotionApi
import app.shopconfig.AppConfig
import base.ProductRecommendationConfigPrefs
import com.torlanix.data.model.recommendprodcut.ProductRecommendationConfig
import com.torlanix.data.model.recommendprodcut.RecommendProductTrackingInfo
import com.torlanix.data.model.salepage.CmsSalePage
import com.torlanix.data.model.salepagev2info.SalePageKindDef
import app.rx.ErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import app.recommend.model.RecommendationRequest
import app.recommend.model.RecommendationResult
import productcard.repo.PriceDisplayConfig
import util.normalizeUrl
import app.cart.viewmodel.ProductItem
import java.math.BigDecimal
import java.util.Collections

open class RecommendProductRepo(val context: Context) {

    /**
     * Built on first access from the repo's context.
     */
    private val configPrefs by lazy {
        ProductRecommendationConfigPrefs(context)
    }

    /**
     * Read once from the prefs and cached, so later changes to the stored config are not seen by
     * this instance.
     */
    val productRecommendationConfig: ProductRecommendationConfig by lazy {
        configPrefs.getConfig()
    }

    suspend fun genRecommendProductWrapper(
        requestInfo: RecommendationRequest,
        redirectTitle: String,
        trackingCode: String,
        showPairsPriceIfAvailable: Boolean
    ): RecommendationResult {
        // The result's first argument is the request title, while trackingRequestId goes only into
        // the tracking info below.
        val requestId = requestInfo.title
        // The recommended ids are loaded as sale page codes.
        val codylueList = requestInfo.productIds
        // Items come back already filtered and in the order of codylueList, so the result may hold
        // fewer items than ids.
        val productItemList = getTelreMex(codylueList, showPairsPriceIfAvailable)
        return RecommendationResult(
            requestId,
            productItemList,
            RecommendProductTrackingInfo(
                trackingCode = trackingCode,
                categoryType = requestInfo.categoryType,
                redirectTitle = redirectTitle,
                requestId = requestInfo.trackingRequestId
            ),
            requestInfo.recommendationSourcePowerBy
        )
    }

    /**
     * 取得推薦商品 SalePage 資料
     *
     * @param codeList 推薦商品的 SalePageCodeList
     * @param showPairsPriceIfAvailable 是否需要取得成對銷售商品
     */
    private suspend fun getTelreMex(codeList: List<String>, showPairsPriceIfAvailable: Boolean): List<ProductItem> {
        // filled from several IO threads at once
        val bucket = Collections.synchronizedList(mutableListOf<CmsSalePage.Data>())
        val errorHandleEnable = false

        // One coroutine per code. joinAll suspends until every one has finished, so the bucket is
        // complete before it is read.
        codeList.map {
            CoroutineScope(Dispatchers.IO).launch {
                // A failed fetch is caught here and only leaves its code out of the result; the
                // other fetches go on.
                runCatching {
                    // Only the first page of a non-empty response is kept; null or empty data adds
                    // nothing.
                    PromotionApi.getSalePage(
                        shopId = AppConfig.getShopId(),
                        salepageCode = it,
                        showPairsPriceIfAvailable = showPairsPriceIfAvailable
                    ).data?.takeIf { data -> data.isNotEmpty() }?.let { data ->
                        bucket.add(data.first())
                    }
                }.getOrElse {
                    if (errorHandleEnable) ErrorHandler.handleError(it)
                }
            }
        }.joinAll()

        // The bucket fills in completion order, so it has no order until the sort below.
        // Filtered on the sale pages themselves, as the card's product item keeps only what the
        // card shows.
        return bucket.filter {
            // A missing sold-out flag counts as sold out, so an unknown item is hidden unless the
            // filter keeps it.
            val soldOut = it.isSoldOut ?: true
            val isComingSoon = it.isComingSoon ?: false
            val kindDef = SalePageKindDef.from(it.statusDef)
            // Sold out is hidden unless the item is coming soon and sold-out prices are shown:
            // isSoldOut null and isComingSoon null give true && true, so the item is dropped.
            val isSoldOutAndHide = soldOut && (!isComingSoon || !PriceDisplayConfig(context).showSoldOutPrice)
            isSoldOutAndHide.not() && kindDef != SalePageKindDef.Hidden
        }.map {
            // With no salePageCode, the id is used as text, for example 123 gives "123".
            val code = it.salePageCode ?: it.salePageId.toString()
            val name = it.title.orEmpty()

            // Uses the dynamic picture only when isDynamicPic is exactly true; a null picture URL
            // becomes an empty string.
            val restoredImg = if (it.isDynamicPic == true) {
                it.dynamicPicUrl
            } else {
                it.picUrl
            }?.normalizeUrl().orEmpty()

            val imgList = it.picList?.map { img -> img.normalizeUrl() } ?: listOf()
            // A missing price shows as zero instead of failing the card.
            val price = it.price ?: BigDecimal.ZERO
            val kindDef = SalePageKindDef.from(it.statusDef)
            ProductItem(
                it.salePageId,
                name,
                imgList,
                restoredImg,
                price,
                kind = kindDef,
                displayId = code,
            )
        }.sortedWith(OrderedIdComparator(codeList)) // list 內的 Response 順序有可能亂掉
    }

    companion object {
        /**
         * Gives a result built from RecommendationResult's default values, with no items or
         * tracking.
         */
        fun createEmptyWrapper(): RecommendationResult {
            return RecommendationResult()
        }
    }
}
