package com.torlanix.product

import addtocart.salepage.SalePagePromotionInfoRepo
import api.coroutines.PromotionApi
import api.coroutines.ReturnCodeResponse
import app.shopconfig.AppConfig
import com.google.gson.annotations.SerializedName
import com.torlanix.data.model.salepage.SalePageRealTimeData
import com.torlanix.data.model.salepage.SalePageSmartTagData
import com.torlanix.data.model.salepagev2info.SalePageKindDef
import com.torlanix.data.model.salepagev2info.SalePageV2Info
import com.torlanix.product.data.SalePageReviewPreview
import com.torlanix.retrofit.TorlaNixApiClient
import dm.ApiResult
import kotlinx.coroutines.CancellationException
import listing.RelatedBrand
import listing.SalePageListingAdditionalInfo
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import salepage.AdditionalInfo
import salepage.SalePageHotList
import salepage.SalePageWelneRex
import staffboard.RelatedWork

/**
 * Loads what the product page shows of one sale page: the sale page itself (v2 info and its
 * real-time status), its extra info (second-screen content, ranking, template titles, reviews,
 * categories, brands, stock), its listing promotions, regular-order settings and size chart; the
 * third-party info; the back-in-stock alerts; and the two recommendations.
 */
class SalePageRepo(
    val relateProductDataSource: RelateProductDataSource,
    private val recommendProductARepo: ProductPageRecommendARepo,
    private val recommendProductBRepo: ProductPageRecommendBRepo,
    private val productSpecChartRepo: ProductQtyInput,
) {
    private val promotionInfoRepo = SalePagePromotionInfoRepo()

    private val service: SalePageService by lazy { TorlaNixApiClient.create(SalePageService::class.java) }

    /** The sale page [salePageId] ([salePageType] "Hidden" pages by their code, given as the id). */
    suspend fun fetchSalePage(salePageId: Int, salePageType: String): SalePageDataHolder {
        val hidden = SalePageKindDef.from(salePageType) == SalePageKindDef.Hidden
        val v2Info: SalePageV2Info = ApiResult.from(
            PromotionApi.webCdnService.getSalePageV2Info(AppConfig.getShopId(), salePageId.toString(), AppConfig.languageId, "AndroidApp", true, null)
        )
        // A refused sale page ends the load with the server's message (or code) as the error's.
        val data = v2Info.data ?: throw IllegalStateException(v2Info.message?.takeIf { it.isNotBlank() } ?: v2Info.returnCode ?: "no sale page")
        val id = data.salePageId
        val realTime = PromotionApi.webApiService.getSalePageRealTimeData(id).body() ?: SalePageRealTimeData.EMPTY
        val extra = ApiResult.from(service.getSalePageExtraInfo(AppConfig.getShopId(), id)).data ?: ExtraInfo()
        val code = if (hidden) salePageId.toString() else ""
        val isRegular = data.majorList.orEmpty().firstOrNull()?.ShippingTypeDef == REGULAR_ORDER_SHIPPING_TYPE
        return SalePageDataHolder(
            salePageV2Info = v2Info,
            salePageAdditionalInfo = extra.additionalInfo ?: AdditionalInfo(),
            salePageHotList = extra.hotList ?: SalePageHotList(),
            layoutTemplateDataList = ArrayList(extra.layoutTemplateTitles.orEmpty()),
            salePageRealTimeData = realTime,
            stockQty = extra.stockQty,
            salePageReviewPreview = extra.reviewPreview?.let {
                SalePageReviewPreview(it.isEnabled, it.averageRating, it.count, it.comments.orEmpty())
            } ?: SalePageReviewPreview(false, 0.0, 0, listOf()),
            salePageRegularOrder = promotionInfoRepo.getSalePageRegularOrder(isRegular, id, code),
            salePageWelneRex = extra.welneRex,
            salePageRelatedBrands = extra.relatedBrands.orEmpty(),
            salePageListingAdditionalInfo = SalePageListingAdditionalInfo(promotionInfoRepo.fetchPromotionInfoList(id, code)),
            specChartViewData = productSpecChartRepo.getSpecChartViewData(id),
        )
    }

    /** The staff-board works and smart tags of the page, when the shop asks for them ([flag]). */
    suspend fun fetchThirdPartyInfo(salePageId: Int, salePageType: String, flag: Boolean, isMemberLogin: Boolean): SalePageThirdPartyInfo {
        if (!flag) return SalePageThirdPartyInfo()
        return try {
            val info = ApiResult.from(service.getSalePageThirdPartyInfo(AppConfig.getShopId(), salePageId)).data
            SalePageThirdPartyInfo(info?.staffBoardRelatedWorks.orEmpty(), info?.smartTag)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // The page shows without them.
            SalePageThirdPartyInfo()
        }
    }

    /** The SKUs of the page whose back-in-stock alert the member has on. */
    suspend fun fetchBackInStockSkus(salePageId: String, skuKey: String) =
        com.torlanix.product.fetchBackInStockSkus(salePageId, skuKey)

    /** The recommendation A products of the page (empty when A is off). */
    suspend fun fetchRecommendA(wrapper: com.torlanix.data.model.salepagev2info.SalePageWrapper) =
        if (recommendProductARepo.isRecommendAEnabled) recommendProductARepo.getRecommendProducts(wrapper) else null

    /** The recommendation B products of the page (empty when B is off). */
    suspend fun fetchRecommendB(wrapper: com.torlanix.data.model.salepagev2info.SalePageWrapper) =
        recommendProductBRepo.getRecommendProducts(wrapper)

    /** The sale page's own extra info and its third-party info. */
    internal interface SalePageService {
        @GET("webapi/SalePage/GetSalePageExtraInfo/{shopId}/{salePageId}")
        suspend fun getSalePageExtraInfo(@Path("shopId") shopId: Int, @Path("salePageId") salePageId: Int): Response<ReturnCodeResponse<ExtraInfo>>

        @GET("webapi/SalePage/GetSalePageThirdPartyInfo/{shopId}/{salePageId}")
        suspend fun getSalePageThirdPartyInfo(@Path("shopId") shopId: Int, @Path("salePageId") salePageId: Int): Response<ReturnCodeResponse<ThirdPartyInfo>>
    }

    /** The sale page's extra info as the server writes it. */
    internal class ExtraInfo(
        @SerializedName("AdditionalInfo") val additionalInfo: AdditionalInfo? = null,
        @SerializedName("HotList") val hotList: SalePageHotList? = null,
        @SerializedName("LayoutTemplateTitles") val layoutTemplateTitles: List<String>? = null,
        @SerializedName("ReviewPreview") val reviewPreview: ReviewPreview? = null,
        @SerializedName("WelneRex") val welneRex: SalePageWelneRex? = null,
        @SerializedName("RelatedBrands") val relatedBrands: List<RelatedBrand>? = null,
        @SerializedName("StockQty") val stockQty: Int = 0,
    )

    /** The review summary as the server writes it. */
    internal class ReviewPreview(
        @SerializedName("IsEnabled") val isEnabled: Boolean = false,
        @SerializedName("AverageRating") val averageRating: Double = 0.0,
        @SerializedName("Count") val count: Int = 0,
        @SerializedName("Comments") val comments: List<String>? = null,
    )

    /** The third-party info as the server writes it. */
    internal class ThirdPartyInfo(
        @SerializedName("StaffBoardRelatedWorks") val staffBoardRelatedWorks: List<RelatedWork>? = null,
        @SerializedName("SmartTag") val smartTag: SalePageSmartTagData? = null,
    )

    private companion object {
        /** Shipping type of a regular-order (subscription) product. */
        const val REGULAR_ORDER_SHIPPING_TYPE = 7
    }
}
