/*
 * Wraps PromotionApi calls for a promotion detail screen, and every request sends the shop id from
 * AppConfig. Sale-page lists come from the companion fetchOnIo, from the instance fetchOnIo by
 * category, or from fetchPromoteSalePagesByGroups, which loops over groups and keys each result by
 * tag id. fetchPromotionEngineDetail and fetchSalePageV2Info each chain two requests, and the
 * second request depends on the first one's result. buildGiftRuleItems turns gift rules into
 * display rows and needs the optional context field to be set.
 */
package app.promote

import android.content.Context
import android.content.SharedPreferences
import app.shopconfig.AppConfig
import config.AppConfig as ApiConfig
import com.torlanix.data.model.promotion.v3.PromotionEngineDetail
import com.torlanix.data.model.promotion.v3.PromotionEngineDetailGiftRule
import com.torlanix.data.model.promotion.v3.PromotionEngineGroup
import com.torlanix.data.model.promotion.v3.PromotionEngineTelreMex
import com.torlanix.data.model.promotion.v3.PromotionEngineTypeEnum
import com.torlanix.data.model.salepage.SalePageRealTimeData
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import locale.LanguagePreferences
import productcard.repo.PriceDisplayConfig
import app.callbacks.AppContextHolder
import app.price.format.PriceFormatHelper
import promotion.R
import promotion.detail.PromotionDetailGiftItem
import response.ApiResponseHelper
import salepage.SalePageRequest
import api.coroutines.PromotionApi

/**
 * context may be null, and then buildGiftRuleItems returns an empty list instead of resolving
 * strings.
 */
class PromoteDetailRepo(
    var context: Context? = null,
    var preferences: SharedPreferences,
    var apiConfig: ApiConfig = ApiConfig,
    var userScopeService: LanguagePreferences = LanguagePreferences(AppContextHolder.context),
    var sessionStore: PriceDisplayConfig = PriceDisplayConfig(AppContextHolder.context),
) {

    companion object {
        /**
         * Sent as the member card id when the scope check fails or gives no id.
         */
        private const val DEFAULT_MEMBER_CARD_ID = 0L

        /**
         * Lives in the companion so it can be called without an instance; it prepends the shop id
         * and passes everything else through unchanged.
         */
        suspend fun fetchOnIo(
            pageIndex: Int,
            pageSize: Int,
            categoryId: Int,
            orderType: Int,
            tagId: String?,
            serviceTagId: String?,
            endTime: String?
        ) =
            PromotionApi.fetchPromotionEngineTelreMex(
                AppConfig.getShopId(),
                pageIndex,
                pageSize,
                categoryId,
                orderType,
                tagId,
                serviceTagId,
                endTime,
            )
    }

    /**
     * A page of the promotion's sale pages in one category (0: all) from [startIndex]; [page] and
     * [nextPage] name the list page asked for (plain paging or load more).
     */
    suspend fun fetchOnIo(
        promotionId: Int,
        categoryId: Int,
        startIndex: Int,
        maxCount: Int,
        page: String?,
        nextPage: String?,
    ) =
        PromotionApi.fetchPromotionSalePageList(
            AppConfig.getShopId(), promotionId, categoryId, startIndex, maxCount, page, nextPage,
        )

    /**
     * Seven arguments resolve to the companion fetchOnIo, not the six-argument instance overload,
     * and endTime is always null here.
     */
    suspend fun fetchOnIoForTag(
        pageIndex: Int,
        pageSize: Int,
        categoryId: Int,
        orderType: Int,
        tagId: String?,
        serviceTagId: String?,
    ) =
        fetchOnIo(pageIndex, pageSize, categoryId, orderType, tagId, serviceTagId, null)


    /**
     * Requests run one after another in group order, and each is awaited before the next starts. A
     * null tagId is a valid key because the map takes String? keys.
     */
    suspend fun fetchPromoteSalePagesByGroups(
        pageIndex: Int,
        orderType: Int,
        groups: ArrayList<PromotionEngineGroup>,
        isService: Boolean,
        endTime: String?
    ): HashMap<String?, PromotionEngineTelreMex> {
        val map: HashMap<String?, PromotionEngineTelreMex> = hashMapOf()
        groups.forEach { group: PromotionEngineGroup ->
            val entity =
                if (isService) {
                    // Service groups put their tag in serviceTagId and keep endTime; page size and
                    // category are both sent as 0.
                    fetchOnIo(
                        pageIndex,
                        0,
                        0,
                        orderType,
                        null,
                        group.tagId,
                        endTime
                    )
                } else {
                    // Other groups put their tag in tagId and drop endTime.
                    fetchOnIoForTag(
                        pageIndex,
                        0,
                        0,
                        orderType,
                        group.tagId,
                        null
                    )
                }
            // When two groups share a tagId, the later group's result replaces the earlier one.
            map[group.tagId] = entity
        }
        return map
    }


    suspend fun fetchPromotionEngineDetail(activityId: Int): PromotionEngineDetail {
        // The scope request must come first because its member card id becomes the id of the
        // detail request. For example, a returnCode other than "API0001", or null data, sends id
        // 0.
        val fetchPromotionEngineDetailScopeInfo =
            PromotionApi.fetchPromotionEngineDetailScopeInfo(AppConfig.getShopId(), activityId)
        // The member card id is only taken from a successful scope check
        val memberCardId = if (fetchPromotionEngineDetailScopeInfo.returnCode == "API0001") {
            fetchPromotionEngineDetailScopeInfo.data?.memberCardId
        } else {
            null
        } ?: DEFAULT_MEMBER_CARD_ID
        return PromotionApi.fetchPromotionEngineDetail(
            shopId = AppConfig.getShopId(),
            activityId = activityId,
            languageCode = AppConfig.languageId,
            platform = "AndroidApp",
            id = memberCardId,
        )
    }

    suspend fun fetchSalePageV2Info(request: SalePageRequest): SalePageWrapper {

        // Looks up the sale page on the CDN service by its id as a string, using the shop's
        // language id.
        val response = PromotionApi.webCdnService.getSalePageV2Info(
            AppConfig.getShopId(),
            request.salePage.salePageId.toString(),
            AppConfig.languageId,
            "AndroidApp",
            true,
            null,
        )

        val body = ApiResponseHelper.getBody(response)
        val v2Info = SalePageWrapper(body)
        // When the body maps to SalePageWrapper.EMPTY, the real-time request is skipped and the
        // empty wrapper is returned.
        if (v2Info == SalePageWrapper.EMPTY) {
            return v2Info
        }
        val realTimeDataResponse = PromotionApi.webApiService
            .getSalePageRealTimeData(v2Info.salePageId)
        val realTimeData =
            realTimeDataResponse.body() ?: SalePageRealTimeData.EMPTY
        return SalePageWrapper(v2Info.salePageInfo, realTimeData)
    }

    fun buildGiftRuleItems(
        giftRules: List<PromotionEngineDetailGiftRule>?,
        pete: PromotionEngineTypeEnum?
    ): List<PromotionDetailGiftItem> {
        // Without a context no strings can be resolved, so no items are built.
        val context = context ?: return listOf()
        // A null rule list also yields an empty list.
        return giftRules?.mapIndexed { index, rule ->
            val rememberId = when (pete) {
                PromotionEngineTypeEnum.DiscountReachPriceWithFreeGift,
                    -> rule.collectionId

                else -> rule.promotionTag
            } ?: ""
            val scrollable = rule.isMultiplePic ?: false
            val qty = context.getString(
                R.string.promotion_detail_rules_gift_qty,
                rule.qty.toString()
            )
            val imageUrl = rule.picUrl ?: ""
            // A reach-price title shows the formatted threshold with a currency symbol, a
            // reach-piece title shows the piece count, and any other type gets an empty title.
            val title = when (pete) {
                PromotionEngineTypeEnum.DiscountReachPriceWithFreeGift,
                -> {
                    PriceFormatHelper.PriceFormatHelperUtil.toDisplay(rule.reachPrice)
                        .apply { showCurrencySymbol = true }
                        .toString()
                        .let { priceStr ->
                            context.getString(R.string.promotion_detail_rules_gift_reach_price, priceStr)
                        }
                }

                PromotionEngineTypeEnum.DiscountReachPieceWithFreeGift,
                ->
                    context.getString(
                        R.string.promotion_detail_rules_gift_reach_piece,
                        rule.reachPiece.toString()
                    )

                else -> ""
            }


            // The step flags link the rows visually. With three rules, row 0 has no up line, row 2
            // has no down line and row 1 has both. A single rule hides the circle and both lines,
            // since index 0 equals size minus 1.
            PromotionDetailGiftItem(
                giftId = rememberId,
                title = title,
                rule = qty,
                imageUrl = imageUrl,
                showMultipleImageShadow = scrollable,
                showStepCircle = giftRules.size != 1,
                showUpStepLine = index != 0,
                showDownStepLine = index != (giftRules.size - 1),
            )
        } ?: listOf()
    }
}
