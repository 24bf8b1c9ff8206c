package com.torlanix.retrofit.apiservice

import api.coroutines.ReturnCodeResponse
import com.torlanix.data.model.brivanor.ForgottenMembershipCardsData
import com.torlanix.data.model.brivanor.ForgottenMembershipCardsRequestBody
import com.torlanix.data.model.brivanor.GetCarrierCodeRoot
import com.torlanix.data.model.brivanor.MemberCardUnbindData
import com.torlanix.data.model.brivanor.MemberCardUnbindRequestBody
import com.torlanix.data.model.brivanor.MemberDefaultCardSettingRequestBody
import com.torlanix.data.model.brivanor.MemberInfoData
import com.torlanix.data.model.brivanor.StampPointInfo
import com.torlanix.data.model.brivanor.TransferPointData
import com.torlanix.data.model.brivanor.TransferPointRequestBody
import com.torlanix.data.model.brivanor.UploadMemberPhotoData
import com.torlanix.data.model.salepage.CmsSalePage
import com.torlanix.data.model.salepage.SellingQtyListData
import com.torlanix.data.model.salepage.SkuPostRawData
import com.torlanix.data.model.salepage.SalePageRealTimeData
import com.torlanix.data.model.infomodule.albumdetailv2.InfoModuleAlbumDetail
import com.torlanix.data.model.infomodule.articledetailv2.InfoModuleArticleDetail
import com.torlanix.data.model.infomodule.videodetailv2.InfoModuleVideoDetail
import com.torlanix.data.model.shopintroduction.ShopInformation
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The shop's web API.
 */
interface WebApiService {

    @GET("webapi/ShopIntroduce/GetShopInformation/{shopId}")
    suspend fun getShopInformation(
        @Path("shopId") shopId: Int,
        @Query("shopCode") shopCode: String,
    ): Response<ShopInformation>

    /** The number of items in the member's shopping cart (a numeric string). */
    @GET("webapi/ShoppingCart/GetShoppingCartItemCount/{shopId}")
    suspend fun getShoppingCartItemCount(@Path("shopId") shopId: String): Response<String>

    /** The quantity of one product variation already in the shopping cart. */
    @GET("webapi/ShoppingCart/GetProductQty")
    suspend fun getShoppingCartProductQty(@Query("variationId") variationId: Int): Response<ReturnCodeResponse<Int>>

    /** The member's cards for the CMS member card module. */
    @GET("webapi/MemberCard/GetCmsMemberCardMemberInfo")
    suspend fun getCmsMemberCardMemberInfo(@Query("accountId") accountId: Int): Response<ReturnCodeResponse<List<com.torlanix.data.model.cms.model.data.CmsMemberCardInfo>>>

    /** The member's cards for the CMS member card module, asked by the shop's code id. */
    @GET("webapi/MemberCard/GetCmsMemberCardMemberInfo/{shopCodeId}")
    suspend fun getCmsMemberCardMemberInfoByShopCode(@Path("shopCodeId") shopCodeId: Int): Response<ReturnCodeResponse<List<com.torlanix.data.model.cms.model.data.CmsMemberCardInfo>>>

    /** Whether the shop lets a member look up forgotten membership cards. */
    @GET("webapi/MemberCard/GetIsMemberCardForgottenEnable")
    suspend fun getIsMemberCardForgottenEnable(@Query("accountId") accountId: Int): Response<ReturnCodeResponse<Boolean>>

    /** Whether the member already has a referee. */
    @GET("webapi/Referee/GetIsHasReferee/{appId}")
    suspend fun getIsHasReferee(
        @Path("appId") appId: Int,
        @Query("accountId") accountId: String,
        @Query("withMarketing") withMarketing: Boolean,
    ): Response<ReturnCodeResponse<Boolean>>

    /** The member's saved invoice carrier code. */
    @GET("webapi/Invoice/GetCarrierCode")
    suspend fun getCarrierCode(@Query("carrierId") carrierId: Int): Response<GetCarrierCodeRoot>

    /** Removes one item from the member's trace (wish) list. */
    @POST("webapi/TraceSalePage/DeleteItem/{shopId}")
    suspend fun deleteTraceItem(
        @Path("shopId") shopId: Int,
        @Query("itemId") itemId: Int,
    ): Response<ReturnCodeResponse<Boolean>>

    /** Puts one sale page on the member's trace (wish) list. */
    @POST("webapi/TraceSalePage/InsertItem/{shopId}")
    suspend fun insertTraceItem(
        @Path("shopId") shopId: Int,
        @Query("salePageId") salePageId: Int,
    ): Response<ReturnCodeResponse<Boolean>>

    /** The sale page ids on the member's trace (wish) list. */
    @GET("webapi/TraceSalePage/GetItemIds/{shopId}")
    suspend fun getTraceItemIds(@Path("shopId") shopId: Int): Response<ReturnCodeResponse<List<Int>>>

    /** The profile of a referee (shop employee). */
    @GET("webapi/Referee/GetAppRefereeProfile/{refereeId}")
    suspend fun getAppRefereeProfile(@Path("refereeId") refereeId: Int): Response<api.coroutines.AppRefereeProfile>

    /** The shop's referee setting (login needed, employee-code field shown). */
    @GET("webapi/Referee/GetLocationRefereeSetting/{shopId}")
    suspend fun getLocationRefereeSetting(@Path("shopId") shopId: Int): Response<com.torlanix.data.model.referee.LocationRefereeSetting>

    /** The membership cards of a member who forgot them, found by the verify token sent to them. */
    @POST("webapi/MemberCard/GetForgottenMembershipCards")
    suspend fun getForgottenMembershipCards(@Body body: ForgottenMembershipCardsRequestBody): Response<ForgottenMembershipCardsData>

    /** Moves the points of one of the member's cards to another. */
    @POST("webapi/MemberCard/TransferPoint")
    suspend fun transferPoint(@Body body: TransferPointRequestBody): Response<TransferPointData>

    /** Unbinds one of the member's cards. */
    @POST("webapi/MemberCard/UnbindMemberCard")
    suspend fun unbindMemberCard(@Body body: MemberCardUnbindRequestBody): Response<MemberCardUnbindData>

    /** The member's stamp points at a store. */
    @GET("webapi/StampPoint/GetStampPointInfo/{storeId}")
    suspend fun getStampPointInfo(@Path("storeId") storeId: Int): Response<StampPointInfo>

    /** The logged-in member's info and bound membership cards. */
    @GET("webapi/Member/GetMemberInfo/{shopId}")
    suspend fun getMemberInfo(@Path("shopId") shopId: Int): Response<MemberInfoData>

    /** Makes one of the member's cards the default card. */
    @POST("webapi/MemberCard/SetDefaultMemberCard")
    suspend fun setDefaultMemberCard(@Body body: MemberDefaultCardSettingRequestBody): Response<ReturnCodeResponse<Boolean>>

    /** Starts a member photo upload: the upload URL and form fields for a photo of the given file type. */
    @POST("webapi/Member/StartUploadMemberPhoto/{shopId}")
    suspend fun startUploadMemberPhoto(
        @Path("shopId") shopId: Int,
        @Query("fileType") fileType: String,
    ): Response<UploadMemberPhotoData>

    /** Whether the member's PX Pay account has been upgraded to PX Pay Plus. */
    @GET("webapi/PxPay/GetPxPayPlusUpgradeStatus/{shopId}")
    suspend fun getPxPayPlusUpgradeStatus(@Path("shopId") shopId: Int): Response<ReturnCodeResponse<Boolean>>

    /** The quantities still on sale of the given SKUs. */
    @POST("webapi/SalePage/GetSellingQtyList")
    suspend fun getSellingQtyListNew(@Body body: SkuPostRawData): Response<SellingQtyListData>

    /** A sale page's status at this moment. */
    @GET("webapi/SalePage/GetSalePageRealTimeData/{salePageId}")
    suspend fun getSalePageRealTimeData(@Path("salePageId") salePageId: Int): Response<SalePageRealTimeData>

    /** One info-module article with its related products. */
    @GET("webapi/InfoModule/GetArticleDetail/{articleId}")
    suspend fun getArticleDetail(@Path("articleId") articleId: Int): Response<InfoModuleArticleDetail>

    /** One info-module album with its related products. */
    @GET("webapi/InfoModule/GetAlbumDetail/{albumId}")
    suspend fun getAlbumDetail(@Path("albumId") albumId: Int): Response<InfoModuleAlbumDetail>

    /** One info-module video with its related products. */
    @GET("webapi/InfoModule/GetVideoDetail/{videoId}")
    suspend fun getVideoDetail(@Path("videoId") videoId: Int): Response<InfoModuleVideoDetail>

    /** The sale page of the code [salePageCode] (a recommendation's product), with its pairs price when asked. */
    @GET("webapi/SalePage/GetSalePageByCode/{shopId}")
    suspend fun getSalePageByCode(
        @Path("shopId") shopId: Int,
        @Query("salePageCode") salePageCode: String,
        @Query("showPairsPriceIfAvailable") showPairsPriceIfAvailable: Boolean,
    ): Response<CmsSalePage>

    /** The activity (promotion) detail: its rules, free gifts and sale pages. */
    @GET("webapi/Activity/GetActivityDetail/{shopId}/{id}")
    suspend fun getActivityDetail(
        @Path("shopId") shopId: Int,
        @Path("id") id: Int,
    ): ReturnCodeResponse<com.torlanix.data.model.promotion.ActivityDetail>

    /** The cart preview's sections (web cart): each a preview type and its products. */
    @GET("webapi/ShoppingCartV4/GetShoppingCartPreview")
    suspend fun getShoppingCartPreview(@Query("shopId") shopId: Int): Response<ReturnCodeResponse<List<shoppingcart.preview.ShoppingCartPreviewWrapper>>>

    /** A quick-checkout order's info: the order of [orderId] with its delivery store type. */
    @GET("webapi/ShoppingCartV4/GetQuickCheckoutOrderInfo")
    suspend fun getQuickCheckoutOrderInfo(
        @Query("shopId") shopId: Int,
        @Query("shopToken") shopToken: String,
        @Query("orderId") orderId: String,
        @Query("token") token: String,
        @Query("cvsType") cvsType: String,
        @Query("orderGetGiveawayType") orderGetGiveawayType: Int,
    ): Response<ReturnCodeResponse<com.google.gson.JsonObject>>

    // ---- Member zone: the member calls of BrivaNorViewModelV3 ----

    /** Whether the logged-in member is a phantom member (the member zone's first call). */
    @GET("webapi/VipMember/GetIsPhantomMember")
    suspend fun getIsPhantomMember(): Response<com.torlanix.data.model.brivanor.PhantomMember>

    /** The member's spending in stores and online. */
    @GET("webapi/VipMember/GetMemberLocationTradesSummary/{shopId}")
    suspend fun getMemberLocationTradesSummary(@Path("shopId") shopId: Int): Response<com.torlanix.data.model.brivanor.MemberLocationTradesSummaryRoot>

    /** How the member's tier is computed. */
    @GET("webapi/Crm/GetMemberTierCalculateDescription/{shopId}")
    suspend fun getMemberTierCalculateDescription(@Path("shopId") shopId: Int): Response<com.torlanix.data.model.brivanor.MemberTierCalculateDescription>

    /** The member's VIP record (status, tier, profile) for the member zone. */
    @GET("webapi/VipMember/GetVipMemberZoneInfo/{shopId}")
    suspend fun getVipInfo(@Path("shopId") shopId: Int, @Query("isLocationMember") isLocationMember: Boolean): Response<com.torlanix.data.model.brivanor.VipMemberData>

    /** The member's loyalty points. */
    @GET("webapi/LoyaltyPoint/GetTotalBalancePoint/{shopId}")
    suspend fun getLoyaltyPoints(@Path("shopId") shopId: Int): Response<com.torlanix.data.model.brivanor.TotalBalancePointReturnCode>

    /** The member's CRM tier. */
    @GET("webapi/Crm/GetMemberTier/{shopId}")
    suspend fun getCrmMemberTier(@Path("shopId") shopId: Int): Response<com.torlanix.data.model.brivanor.CrmMemberTierData>

    /** The shop's CRM tiers. */
    @GET("webapi/Crm/GetShopMemberCardInfo/{shopId}")
    suspend fun getCrmShopMemberCardInfo(@Path("shopId") shopId: Int): Response<com.torlanix.data.model.brivanor.CrmShopMemberCard>

    /** Whether the member (not yet VIP) can take the open-card present. */
    @GET("webapi/VipMember/GetNonVIPOpenCardPresentStatus/{shopId}")
    suspend fun getNonVIPOpenCardPresentStatus(@Path("shopId") shopId: Int, @Query("appVersion") appVersion: String): Response<com.torlanix.data.model.brivanor.PresentStatus>

    /** Whether the member can take the open-card present. */
    @GET("webapi/VipMember/GetOpenCardPresentStatus/{shopId}")
    suspend fun getOpenCardPresentStatus(@Path("shopId") shopId: Int, @Query("appVersion") appVersion: String): Response<com.torlanix.data.model.brivanor.PresentStatus>

    /** Whether the member can take the birthday present. */
    @GET("webapi/VipMember/GetBirthdayPresentStatus/{shopId}")
    suspend fun getBirthdayPresentStatus(@Path("shopId") shopId: Int, @Query("appVersion") appVersion: String): Response<com.torlanix.data.model.brivanor.PresentStatus>

    /** The member's orders by delivery state. */
    @GET("webapi/TradesOrder/GetShippingStatusForUser/{shopId}")
    suspend fun getShippingStatusForUser(@Path("shopId") shopId: Int): Response<com.torlanix.data.model.brivanor.ShippingStatusData>

    /** The shop's membership card designs. */
    @GET("webapi/MemberCard/GetMembershipCardMeta/{shopId}")
    suspend fun getMembershipCardMeta(@Path("shopId") shopId: Int): Response<com.torlanix.data.model.brivanor.MembershipCardMeta>

    /** The points of the member's cards. */
    @POST("webapi/MemberCard/GetMemberCardsDetail")
    suspend fun getMemberCardsDetail(@Body body: com.torlanix.data.model.brivanor.MemberCardsDetailRequestBody): Response<com.torlanix.data.model.brivanor.MemberCardsDetailData>

    /** The VIP display settings (the member zone's loyalty-point switch). */
    @GET("webapi/VipMember/GetVIPMemberDisplaySettings/{shopId}")
    suspend fun getVIPMemberDisplaySettings(@Path("shopId") shopId: Int): Response<com.torlanix.data.model.brivanor.VIPMemberDisplaySettings>

    /** The present the member gets with a purchase (the member zone). */
    @GET("webapi/VipMember/GetMemberPresentWithPurchase/{shopId}")
    suspend fun getMemberPresentWithPurchase(@Path("shopId") shopId: Int): Response<com.torlanix.data.model.brivanor.PresentStatus>

    /** Whether the shop offers LINE binding at registration (the member zone's LINE entry). */
    @GET("webapi/VipMember/GetIsEnableRegisterLineBinding/{shopId}")
    suspend fun getIsEnableRegisterLineBinding(@Path("shopId") shopId: Int, @Query("platform") platform: String): Response<ReturnCodeResponse<Boolean>>

    // ---- Member cards: the card manager ----

    /** The shop's membership card operations (bind, remove, set default, transfer points). */
    @GET("webapi/MemberCard/GetMembershipCardOperationSettings/{shopId}")
    suspend fun getMembershipCardOperationSettings(@Path("shopId") shopId: Int): Response<com.torlanix.data.model.brivanor.MembershipCardOperationSettings>

    /** The member's bound cards and default card for the card manager. */
    @GET("webapi/MemberCard/GetMemberCardList/{shopId}")
    suspend fun getMemberCardList(@Path("shopId") shopId: Int): Response<com.torlanix.data.model.brivanor.MemberCardListData>

    /** Binds a card to the member by its code. */
    @POST("webapi/MemberCard/BindMemberCard")
    suspend fun bindMemberCard(@Body body: com.torlanix.data.model.brivanor.MemberBindCardRequestBody): Response<com.torlanix.data.model.brivanor.MemberBindCardData>

    /** The shop's membership card privacy policy text. */
    @GET("webapi/MemberCard/GetMemberCardPrivacyPolicy/{shopId}")
    suspend fun getMemberCardPrivacyPolicy(@Path("shopId") shopId: Int): Response<ReturnCodeResponse<String>>

    /** Whether the shop lets a member look up forgotten membership cards, with its return code. */
    @GET("webapi/MemberCard/GetIsMemberCardForgottenEnable")
    suspend fun getIsMemberCardForgottenEnableCode(@Query("accountId") accountId: Int): Response<com.torlanix.data.model.brivanor.IsMemberCardForgottenEnable>

    /** Sends the forgotten-card verify code to the member's phone by SMS. */
    @POST("webapi/MemberCard/SendSmsVerifyCode/{shopId}")
    suspend fun sendSmsVerifyCode(@Path("shopId") shopId: Int): Response<com.torlanix.data.model.brivanor.SendVerifyCodeByVoice>

    /** Sends the forgotten-card verify code to the member's phone by a voice call. */
    @POST("webapi/MemberCard/SendVerifyCodeByVoice/{shopId}")
    suspend fun sendVerifyCodeByVoice(@Path("shopId") shopId: Int): Response<com.torlanix.data.model.brivanor.SendVerifyCodeByVoice>

    /** The LINE binding consent's privacy policy. */
    @GET("webapi/VipMember/GetLineBindingPrivacyPolicy/{siteId}")
    suspend fun getLineBindingPrivacyPolicy(
        @Path("siteId") siteId: Int,
        @Query("source") source: String,
    ): com.torlanix.data.model.brivanor.LineBindingPrivacyPolicy

    /** Whether the member's LINE account is bound. */
    @GET("webapi/VipMember/GetIsLineBinding/{shopId}")
    suspend fun getIsLineBinding(@Path("shopId") shopId: Int): api.coroutines.ReturnCodeResponse<Boolean>

    /** Binds the member's LINE account with the LINE access token. */
    @POST("webapi/VipMember/BindingLineMember/{shopId}")
    suspend fun bindLineMember(
        @Path("shopId") shopId: Int,
        @Body body: Map<String, String>,
    ): api.coroutines.ReturnCodeResponse<Any?>

    /** The coupons a member gets for binding LINE. */
    @GET("webapi/VipMember/GetLineJoiningRewardInfo/{shopId}")
    suspend fun getLineJoiningReward(@Path("shopId") shopId: Int): api.coroutines.ReturnCodeResponse<List<app.brivanor.LineBindingFlow.JoiningReward>>

    /** Saves the member settings' profile (the body's FullName, Birthday, Gender) and opt-ins. */
    @POST("webapi/VipMember/UpdateVipMember/{shopId}")
    suspend fun updateVipMember(
        @Path("shopId") shopId: Int,
        @Body postData: com.torlanix.data.model.brivanor.VipMemberPostData,
        @Query("memberType") memberType: Int,
        @Query("guid") guid: String,
        @Query("isNotify") flag: Boolean,
        @Query("isNotifyEmail") first: Boolean,
        @Query("isInterested") second: Boolean,
        @Query("isAgree") third: Boolean,
    ): com.torlanix.data.model.apiresponse.ReturnCode

    /** The location wizard's member info (member code and cellphone). */
    @GET("webapi/LocationWizard/GetMemberInfo")
    suspend fun getLocationWizardMemberInfo(@Query("source") source: Int): com.torlanix.data.model.locationwizard.LocationWizardMemberInfoRoot

    /** The member's reward points. */
    @GET("webapi/RewardPoint/GetMemberRewardPoint")
    suspend fun getMemberRewardPoint(): ReturnCodeResponse<com.torlanix.data.model.reward.MemberRewardPointDatum>

    /** The reward point activity with its gifts. */
    @GET("webapi/RewardPoint/GetRewardPointDetail")
    suspend fun getRewardPointDetail(): ReturnCodeResponse<com.torlanix.data.model.reward.RewardPointDetailDatum>

    /** Saves the member's invoice carrier code (body field CarrierCode). */
    @POST("webapi/Invoice/InsertOrUpdateCarrierCode")
    suspend fun insertOrUpdateCarrierCode(
        @Query("carrierId") carrierId: Int,
        @Body body: Map<String, String>,
    ): Response<com.torlanix.data.model.brivanor.InsertOrUpdateCarrierCodeRoot>

    /** The member photo's upload result: on "API0001" the member's new avatar. */
    @GET("webapi/Member/GetMemberPhotoUploadResult/{memberId}")
    suspend fun getMemberPhotoUploadResult(@Path("memberId") memberId: Long): retrofit2.Response<api.coroutines.ReturnCodeResponse<com.torlanix.data.model.brivanor.MemberInfoData.Data>>

    /** Deletes the member's photo. */
    @POST("webapi/Member/DeleteMemberPhoto/{shopId}")
    suspend fun deleteMemberPhoto(@Path("shopId") shopId: Int): retrofit2.Response<api.coroutines.ReturnCodeResponse<Boolean>>

    /** The product of a scanned code (the scan result). */
    @GET("webapi/Scan/GetScanResult/{shopId}")
    suspend fun getScanResult(@Path("shopId") scanId: Int, @Query("code") scanCode: String): Response<com.torlanix.data.model.scan.ScanResultData>

    /** The shop's cities with their areas (the store list by area). */
    @GET("webapi/LocationV2/GetCityAreaList/{shopId}")
    suspend fun getCityAreaList(@Path("shopId") shopId: Int): Response<com.torlanix.data.model.newo2o.CityAreaListRoot>

    /** The shop's stores in a city, an area or overseas; none given: all. */
    @GET("webapi/LocationV2/GetLocationList/{shopId}")
    suspend fun getLocationList(
        @Path("shopId") shopId: Int,
        @Query("cityId") cityId: Int?,
        @Query("areaId") areaId: Int?,
        @Query("oversea") oversea: Boolean?,
    ): Response<com.torlanix.data.model.newo2o.LocationListRoot>

    /** One store's detail: name, address, phone, opening hours and place (the store detail). */
    @GET("webapi/LocationV2/GetLocationDetail/{shopId}")
    suspend fun getLocationDetail(
        @Path("shopId") shopId: Int,
        @Query("locationId") locationId: Int,
    ): Response<com.torlanix.data.model.newo2o.LocationDetailRoot>

    /** Whether the given member's LINE is bound (the member zone's second form, MemberBoundLineStateLaunch). */
    @GET("webapi/VipMember/GetIsLineBinding/{shopId}")
    suspend fun getIsLineBinding(@Path("shopId") shopId: Int, @Query("memberId") memberId: Long): Response<com.torlanix.data.model.brivanor.MemberLineBinding>

    /** The LINE joining reward as LineJoiningRewardFetcher reads it: the same answer as [getLineJoiningReward]. */
    @GET("webapi/VipMember/GetLineJoiningRewardInfo/{shopId}")
    suspend fun getLineJoiningRewardInfo(
        @Path("shopId") shopId: Int,
        @retrofit2.http.Query("appVer") appVersion: String,
        @retrofit2.http.Query("lang") language: String,
        @retrofit2.http.Query("source") source: String,
        @retrofit2.http.Query("platform") platform: String,
        @retrofit2.http.Query("deviceType") deviceType: String,
    ): Response<com.torlanix.data.model.brivanor.LineJoiningRewardInfo>

    /** The member's VIP items (MemberItemFlow). */
    @GET("webapi/VipMember/GetVIPMemberItem/{shopId}")
    suspend fun getVIPMemberItem(
        @Path("shopId") shopId: Int,
        @retrofit2.http.Query("t") timestamp: Long,
        @retrofit2.http.Query("v") version: Int,
        @retrofit2.http.Query("appVer") appVer: String,
        @retrofit2.http.Query("isEnabled") isEnabled: Boolean,
    ): Response<com.torlanix.data.model.brivanor.VipMemberItemData>

    /** The shop's web logout (endSessionCoroutine). */
    @GET("V2/Logout")
    suspend fun logoutWeb(@retrofit2.http.Header("Accept") accept: String): Response<okhttp3.ResponseBody>

    /** One page of the shop's albums (api.coroutines.AlbumListLambda; path as the built list's). */
    @GET("webapi/InfoModule/GetAlbumList/{shopId}")
    suspend fun getAlbumList(
        @Path("shopId") albumId: Int,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
    ): Response<api.coroutines.AlbumList>

    /** One page of a category's articles (api.coroutines.ArticleListFetch; our path). */
    @GET("webapi/InfoModule/GetArticleListByCategory/{categoryId}")
    suspend fun getArticleList(
        @Path("categoryId") categoryId: Int,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
    ): Response<ReturnCodeResponse<List<com.torlanix.data.model.infomodule.articlelist.ArticleModuleDataList>>>

    /** The reward point activity [rewardPointId] (api.coroutines.RewardPointDetailLambda). */
    @GET("webapi/RewardPoint/GetRewardPointDetail")
    suspend fun getRewardPointDetail(@Query("rewardPointId") rewardPointId: Int): Response<api.coroutines.RewardPoint>

    /** The gifts of the reward point activity [rewardPointId] (api.coroutines.RewardPointListLambda; our path). */
    @GET("webapi/RewardPoint/GetRewardPointList")
    suspend fun getRewardPointList(@Query("rewardPointId") rewardPointId: Int): Response<api.coroutines.RewardPointList>

    /** The member's card and level in one call (api.coroutines.getComplexMemberInfo; our path). */
    @GET("webapi/VipMember/GetComplexMemberInfo/{shopId}")
    suspend fun getComplexMemberInfo(
        @Path("shopId") appId: Int,
        @Query("hitMemberCardAPI") externalUserId: Boolean,
        @Query("hitMemberLevelAPI") withMarketing: Boolean,
    ): Response<ReturnCodeResponse<api.coroutines.ComplexMemberInfo>>
}
