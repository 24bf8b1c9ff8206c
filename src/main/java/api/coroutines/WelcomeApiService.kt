/*
 * Declares the Retrofit endpoints the welcome page calls while the app starts, each as a suspend
 * function returning a Retrofit Response so callers can check the HTTP status before reading the
 * body. Every GET takes the shop id as a path segment, and some add query parameters. Every body
 * is wrapped in the ReturnCodeResponse envelope except the CRM member tier, which is decoded as
 * is. The two POSTs register the device for notifications and send a free-form map as the JSON
 * body.
 */
package api.coroutines

import app.retail.RetailStoreChannel
import com.torlanix.data.model.censor.CensorInfo
import config.AwsS3Item
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import welcomepage.AvailableLanguage
import welcomepage.CrmMemberTier
import welcomepage.CurrencyRate
import welcomepage.NonGooglePlayInfo
import com.torlanix.data.model.recommendprodcut.ProductRecommendationConfig
import welcomepage.RemoteConfig
import welcomepage.ShopModuleSettings
import welcomepage.WelcomeData

/** The calls the welcome page makes while the app starts. Bodies use the `ReturnCode`/`Data` envelope. */
interface WelcomeApiService {

    /**
     * Shares its result type with getAwsS3Files, so both lists decode into AwsS3Item and only the
     * path tells items from files.
     */
    @GET("webapi/AppSettings/GetAwsS3Items/{shopId}")
    suspend fun getAwsS3Items(@Path("shopId") shopId: Int): Response<ReturnCodeResponse<List<AwsS3Item>>>

    @GET("webapi/AppSettings/GetAwsS3Files/{shopId}")
    suspend fun getAwsS3Files(@Path("shopId") shopId: Int): Response<ReturnCodeResponse<List<AwsS3Item>>>

    @GET("webapi/AppSettings/GetRemoteConfig/{shopId}")
    suspend fun getRemoteConfig(@Path("shopId") shopId: Int): Response<ReturnCodeResponse<RemoteConfig>>

    @GET("webapi/AppSettings/GetShopModules/{shopId}")
    suspend fun getShopModules(@Path("shopId") shopId: Int): Response<ReturnCodeResponse<ShopModuleSettings>>

    @GET("webapi/ShopLanguage/GetAvailableLanguage/{shopId}")
    suspend fun getAvailableLanguage(@Path("shopId") shopId: Int): Response<ReturnCodeResponse<AvailableLanguage>>

    /**
     * The package name travels as a query string, for example
     * GetNonGooglePlayInfo/7?packageName=... for shop 7.
     */
    @GET("webapi/AppSettings/GetNonGooglePlayInfo/{shopId}")
    suspend fun getNonGooglePlayInfo(
        @Path("shopId") shopId: Int,
        @Query("packageName") packageName: String
    ): Response<ReturnCodeResponse<NonGooglePlayInfo>>

    @GET("webapi/AppSettings/GetCensorInfo/{shopId}")
    suspend fun getCensorInfo(@Path("shopId") shopId: Int): Response<ReturnCodeResponse<CensorInfo>>

    @GET("webapi/WelcomePage/GetWelcomeData/{shopId}")
    suspend fun getWelcomeData(@Path("shopId") shopId: Int): Response<ReturnCodeResponse<WelcomeData>>

    /**
     * Unlike its neighbours, the body is the bare CrmMemberTier with no ReturnCodeResponse
     * envelope, so it cannot be unwrapped the way the other calls are; memberId is a Long query
     * parameter.
     */
    @GET("webapi/Crm/GetMemberTier/{shopId}")
    suspend fun getCrmMemberTier(
        @Path("shopId") shopId: Int,
        @Query("memberId") memberId: Long
    ): Response<CrmMemberTier>

    @GET("webapi/RetailStore/GetChannels/{shopId}")
    suspend fun getRetailStoreChannels(@Path("shopId") shopId: Int): Response<ReturnCodeResponse<List<RetailStoreChannel>>>

    @GET("webapi/CouponCenter/GetNewCouponCenterSwitch/{shopId}")
    suspend fun getNewCouponCenterSwitch(@Path("shopId") shopId: Int): Response<ReturnCodeResponse<Boolean>>

    /**
     * The integer type is sent as a query parameter, and the response decodes into the nested
     * ProductRecommendationConfig.Data class.
     */
    @GET("webapi/Promotion/GetProductRecommendationConfig/{shopId}")
    suspend fun getProductRecommendationConfig(
        @Path("shopId") shopId: Int,
        @Query("type") type: Int
    ): Response<ReturnCodeResponse<ProductRecommendationConfig.Data>>

    @GET("webapi/Currency/GetRates/{shopId}")
    suspend fun getCurrencyRates(@Path("shopId") shopId: Int): Response<ReturnCodeResponse<List<CurrencyRate>>>

    @POST("webapi/AppNotification/RegisterDevice")
    suspend fun registerDevice(@Body body: Map<String, @JvmSuppressWildcards Any?>): Response<ReturnCodeResponse<Boolean>>

    /**
     * Takes the same map body as registerDevice and differs only in its endpoint path.
     */
    @POST("webapi/AppNotification/RegisterDeviceWithSilentLogin")
    suspend fun registerDeviceWithSilentLogin(@Body body: Map<String, @JvmSuppressWildcards Any?>): Response<ReturnCodeResponse<Boolean>>
}
