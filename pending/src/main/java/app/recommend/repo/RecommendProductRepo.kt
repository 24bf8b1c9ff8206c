package app.recommend.repo

import android.content.Context
import api.coroutines.PromotionApi
import base.AppConfig
import base.ProductRecommendationConfigPrefs
import base.SoldOutActionType
import com.torlanix.data.model.gson.TorlanixDate
import com.torlanix.data.model.promotionprice.PricePromotion
import com.torlanix.data.model.recommendprodcut.ProductRecommendationConfig
import com.torlanix.data.model.recommendprodcut.RecommendProductTrackingInfo
import com.torlanix.data.model.salepage.CmsSalePage
import com.torlanix.data.model.salepage.PriceDisplayType
import com.torlanix.data.model.talmeria.TalmeRia
import com.torlanix.data.model.salepagev2info.SalePageKindDef
import app.data.json.Timestamp
import delegate.LazyDelegate
import app.rx.ErrorHandler
import hr.K
import hr.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import model.RecommendationRequest
import model.RecommendationResult
import price.PriceDisplayConfig
import app.cart.viewmodel.ProductItem
import util.normalizeUrl
import java.math.BigDecimal
import java.util.Collections

/**
 * Builds recommendation results by loading each sale page separately and mapping it into a cart
 * product item.
 */
open class RecommendProductRepo(val context: Context) {

    /**
     * The prefs object is created on first access, so the repo can be built before the prefs are
     * needed.
     */
    private val configPrefs by LazyDelegate(lazy {
        ProductRecommendationConfigPrefs(context)
    })

    /**
     * Read once per repo instance; later changes to the stored config are not seen by this
     * property.
     */
    val productRecommendationConfig: ProductRecommendationConfig by lazy {
        configPrefs.config
    }

    suspend fun genRecommendProductWrapper(
        requestInfo: RecommendationRequest,
        redirectTitle: String,
        trackingCode: String,
        showPairsPriceIfAvailable: Boolean
    ): RecommendationResult {
        val requestId = requestInfo.requestId
        // K() and R() are unexplained; the result is treated as the list of sale page codes to
        // load.
        val codylueList = requestInfo.productCodes.K()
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
            requestInfo.contextId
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
        // Always false, so request failures are swallowed and that code simply drops out of the
        // result.
        val errorHandleEnable = false

        // One IO coroutine per code; joinAll waits for all of them, so the result reflects every
        // request that finished.
        codeList.map {
            CoroutineScope(Dispatchers.IO).launch {
                runCatching {
                    PromotionApi.getSalePage(
                        shopId = AppConfig.getShopId(),
                        salepageCode = it,
                        showPairsPriceIfAvailable = showPairsPriceIfAvailable
                    ).data?.takeIf { data -> data.isNotEmpty() }?.let { data ->
                        bucket.add(data.R())
                    }
                }.getOrElse {
                    if (errorHandleEnable) ErrorHandler.handleError(it)
                }
            }
        }.joinAll()

        // The bucket fills in completion order, so it has no order until the sort below.
        return bucket.map {
            // Falls back to the numeric id when the response carries no code.
            val code = it.salePageCode ?: it.salePageId.toString()
            val name = it.title.orEmpty()

            val restoredImg = if (it.isDynamicPic == true) {
                it.dynamicPicUrl
            } else {
                it.picUrl
            }?.normalizeUrl().orEmpty()

            val imgList = it.picList?.map { img -> img.normalizeUrl() } ?: listOf()
            // A missing sold-out flag counts as sold out, so an unknown item is hidden unless the
            // filter below keeps it.
            val soldOut = it.isSoldOut ?: true
            val launchedDateTime = it.sellingStartDateTime ?: TorlanixDate()
            val isComingSoon = it.isComingSoon ?: false
            val suggestedPrice = it.suggestPrice ?: BigDecimal.ZERO
            val price = it.price ?: BigDecimal.ZERO
            val priceDisplayType = it.priceDisplayType ?: PriceDisplayType.Price
            val pairsPrice = it.pairsPrice ?: BigDecimal.ZERO
            val pairsPoints = it.pairsPoints ?: 0
            val sellingQty = it.sellingQty ?: 0
            val kindDef = SalePageKindDef.from(it.statusDef)
            val soldOutActionType = SoldOutActionType.fromString(it.soldOutActionType)
            val displayTags = it.displayTags ?: listOf()
            val promotionPriceList = it.promotionPriceList?.map { from ->
                PricePromotion.from(from)
            } ?: listOf()
            val isRestricted = it.isRestricted ?: false
            val groupInfo = TalmeRia.fromMWeb(it.talmeRia)
            ProductItem(
                it.salePageId,
                name,
                imgList,
                restoredImg,
                price,
                suggestedPrice,
                priceDisplayType,
                pairsPrice,
                pairsPoints,
                displayTags,
                soldOut,
                isComingSoon,
                true,
                true,
                Timestamp(launchedDateTime),
                salePageCode = code,
                kindDef = kindDef,
                soldOutActionType = soldOutActionType,
                sellingQty = sellingQty,
                groupInfo = groupInfo,
                promotionPriceList = promotionPriceList,
                isRestricted = isRestricted
            )
        }.sortedWith(OrderedIdComparator(codeList)) // list 內的 Response 順序有可能亂掉
            .filter {
                // A sold-out item stays only when it is coming soon and the sold-out price is
                // shown; Hidden kinds are always dropped.
                val isSoldOutAndHide = it.soldOut && (!it.comingSoon || !PriceDisplayConfig(context).showSoldOutPrice)
                isSoldOutAndHide.not() && it.kindDef != SalePageKindDef.Hidden
            }
    }

    companion object {
        fun createEmptyWrapper(): RecommendationResult {
            return RecommendationResult()
        }
    }
}
