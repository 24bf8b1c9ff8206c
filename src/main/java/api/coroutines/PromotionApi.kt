package api.coroutines

import com.torlanix.data.model.promotion.v3.PromotionEngineDetail
import com.torlanix.data.model.promotion.v3.PromotionEngineScopeInfo
import com.torlanix.data.model.promotion.v3.PromotionEngineTelreMex
import com.torlanix.retrofit.TorlaNixApiClient
import com.torlanix.retrofit.apiservice.PromotionEngineApiService
import com.torlanix.retrofit.apiservice.WebApiService
import com.torlanix.retrofit.apiservice.WebCdnService

object PromotionApi {
    /**
     * Both are assigned when the Application starts; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var webApiService: WebApiService
    lateinit var webCdnService: WebCdnService

    /** The shop's product recommendation settings of the given type (the payload of the response). */
    suspend fun getProductRecommendationConfig(shopId: Int, type: Int): com.torlanix.data.model.recommendprodcut.ProductRecommendationConfig.Data? =
        dm.ApiResult.from(WelcomeApi.service.getProductRecommendationConfig(shopId, type)).data

    /** The sale page of the code [salepageCode]; an API failure throws. */
    suspend fun getSalePage(shopId: Int, salepageCode: String, showPairsPriceIfAvailable: Boolean): com.torlanix.data.model.salepage.CmsSalePage =
        dm.ApiResult.from(webApiService.getSalePageByCode(shopId, salepageCode, showPairsPriceIfAvailable))

    /** Created per call so it follows the host setting. */
    private val promotionEngineService: PromotionEngineApiService
        get() = TorlaNixApiClient.create(PromotionEngineApiService::class.java)

    suspend fun fetchPromotionEngineDetailScopeInfo(shopId: Int, activityId: Int): PromotionEngineScopeInfo =
        dm.ApiResult.from(promotionEngineService.getPromotionEngineDetailScopeInfo(shopId, activityId))

    suspend fun fetchPromotionEngineDetail(
        shopId: Int,
        activityId: Int,
        languageCode: String,
        platform: String,
        id: Long,
    ): PromotionEngineDetail =
        dm.ApiResult.from(promotionEngineService.getPromotionEngineDetail(shopId, activityId, languageCode, platform, id))

    suspend fun fetchPromotionSalePageList(
        shopId: Int,
        promotionId: Int,
        categoryId: Int,
        startIndex: Int,
        maxCount: Int,
        page: String?,
        nextPage: String?,
    ): PromotionEngineTelreMex =
        dm.ApiResult.from(promotionEngineService.getPromotionSalePageList(shopId, promotionId, categoryId, startIndex, maxCount, page, nextPage))

    suspend fun fetchPromotionEngineTelreMex(
        shopId: Int,
        pageIndex: Int,
        pageSize: Int,
        categoryId: Int,
        orderType: Int,
        tagId: String?,
        serviceTagId: String?,
        endTime: String?,
    ): PromotionEngineTelreMex =
        dm.ApiResult.from(promotionEngineService.getPromotionEngineTelreMex(shopId, pageIndex, pageSize, categoryId, orderType, tagId, serviceTagId, endTime))

    /** The member's invite code with the running invite promotion; a refusal gives no code and no promotion. */
    suspend fun getInvitePromoCode(shopId: Int, memberId: Long): com.torlanix.data.model.invitecode.InvitePromoCodeData =
        dm.ApiResult.from(TorlaNixApiClient.create(com.torlanix.retrofit.apiservice.InviteCodeApiService::class.java)
            .getInvitePromoCode(shopId, memberId)).data ?: com.torlanix.data.model.invitecode.InvitePromoCodeData()

    /** Whether the member [memberId] gets the present of kind [presentType] (e.g. the open-card gift). */
    suspend fun getMemberPresentValidation(memberId: Long, presentType: String): com.torlanix.data.model.brivanor.presentvalidation.MemberPresentValidation =
        TorlaNixApiClient.create(com.torlanix.retrofit.apiservice.MemberBindingApiService::class.java).getMemberPresentValidation(app.shopconfig.AppConfig.getShopId(), presentType, memberId)

    /** The discount list's prompt message. */
    suspend fun getAdditionalInfo(shopId: Int, appId: Int): com.torlanix.data.model.promotion.discount.PromotionAdditionalInfo =
        TorlaNixApiClient.create(com.torlanix.retrofit.apiservice.PromotionDiscountApiService::class.java).getAdditionalInfo(shopId, appId)

    /** The country list of the shop [shopId] (coupon transfer's phone input). */
    suspend fun countryProfileList(shopId: Int): com.torlanix.data.model.login.GetCountryProfileListResponse =
        CoroutineApiClient.service().getCountryProfileList(shopId)

    /** Lets callers write `PromotionApi.instance` (coupon.ui.WelvoNixRepo). */
    val instance: PromotionApi
        get() = this

    /** The VIP display settings call (coupon.ui.WelvoNixRepo), created per call so it follows the host setting. */
    fun getService(): VipDisplaySettingsService = TorlaNixApiClient.create(VipDisplaySettingsService::class.java)

    /** The points of the member's cards. */
    suspend fun fetchMemberCardsDetail(body: com.torlanix.data.model.brivanor.MemberCardsDetailRequestBody): com.torlanix.data.model.brivanor.MemberCardsDetailData =
        dm.ApiResult.from(webApiService.getMemberCardsDetail(body))

    /** The CRM member's promotions (the member zone's promotions). */
    suspend fun getShopPromotionDiscountList(
        memberId: Int, shopId: Int, promotionType: String, expiresWithinDays: Int, pageIndex: Int,
        belongingCategory: String?, shopCategory: String?, pageSize: Int?, crmMemberCardId: Int?,
    ): com.torlanix.data.model.promotion.discount.PromotionDiscount =
        TorlaNixApiClient.create(com.torlanix.retrofit.apiservice.PromotionDiscountApiService::class.java)
            .getPromotionDiscount(memberId, pageIndex, pageSize ?: 30, promotionType, crmMemberCardId ?: 0)

    /** Whether the member gets the open-card present (the member zone's step 1). */
    suspend fun getOpenCardValidation(memberId: Int, presentType: String): com.torlanix.data.model.brivanor.presentvalidation.MemberPresentValidation =
        getMemberPresentValidation(memberId.toLong(), presentType)

    /** Saves the member settings' profile. */
    suspend fun updateVipMember(
        postData: com.torlanix.data.model.brivanor.VipMemberPostData, memberType: Int, guid: String,
        flag: Boolean, first: Boolean, second: Boolean, third: Boolean,
    ): com.torlanix.data.model.apiresponse.ReturnCode =
        webApiService.updateVipMember(app.shopconfig.AppConfig.getShopId(), postData, memberType, guid, flag, first, second, third)
}

/** The shop's VIP member display settings with the HTTP response (coupon.ui.WelvoNixRepo). */
interface VipDisplaySettingsService {
    @retrofit2.http.GET("webapi/VipMember/GetVIPMemberDisplaySettings/{shopId}")
    suspend fun getVIPMemberDisplaySettings(@retrofit2.http.Path("shopId") shopId: Int): retrofit2.Response<com.torlanix.data.model.brivanor.VIPMemberDisplaySettings>
}
