package com.torlanix.base.api

import com.torlanix.data.model.salepage.SalePageRealTimeData
import com.torlanix.data.model.salepagev2info.SalePageV2Info
import com.torlanix.retrofit.TorlaNixApiClient
import io.reactivex.Flowable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The Rx forms of the sale-page calls, on the app's one client ([TorlaNixApiClient]). */
object TorlaNixApiClientV2 {

    interface CdnService {
        /** A sale page by id (or, for a hidden page, by its code). */
        @GET("webapi/SalePageV2/GetSalePageV2Info/{shopId}/{salePageId}")
        fun getSalePageV2Info(
            @Path("shopId") shopId: Int,
            @Path("salePageId") salePageId: String?,
            @Query("lang") lang: String,
            @Query("source") source: String,
            @Query("isEnableSkuProperty") isEnableSkuProperty: Boolean,
        ): Flowable<SalePageV2Info>

        /** The sale page's status and sold-out action at this moment. */
        @GET("webapi/SalePage/GetSalePageRealTimeData/{salePageId}")
        fun getSalePageRealTimeData(@Path("salePageId") salePageId: Int): Flowable<SalePageRealTimeData>
    }

    /** Created per call so it follows the host setting. */
    @JvmStatic
    val cdnService: CdnService
        get() = TorlaNixApiClient.create(CdnService::class.java)

    /** The Rx forms of the pay chain's shop calls. */
    interface Service {
        /** Whether the member's PX Pay account has been upgraded to PX Pay Plus. */
        @GET("webapi/PxPay/GetPxPayPlusUpgradeStatus/{shopId}")
        fun getPxPayPlusUpgradeStatus(@Path("shopId") shopId: Int): Flowable<api.coroutines.ReturnCodeResponse<Boolean>>
    }

    /** Created per call so it follows the host setting. */
    @JvmStatic
    fun getService(): Service = TorlaNixApiClient.create(Service::class.java)

    /** The PX member's retail store calls. */
    interface Api {
        @GET("webapi/RetailStore/GetMemberSelectedRetailStore/{shopId}")
        fun getMemberSelectedRetailStore(
            @Path("shopId") shopId: Int,
            @Query("memberId") memberId: Long,
        ): Flowable<api.coroutines.ReturnCodeResponse<retailstore.MemberSelectedRetailStore>>

        @GET("webapi/RetailStore/GetMemberSelectedRetailStore/{shopId}")
        fun getMemberSelectedRetailStoreCall(
            @Path("shopId") shopId: Int,
            @Query("memberId") memberId: Long,
        ): retrofit2.Call<api.coroutines.ReturnCodeResponse<retailstore.MemberSelectedRetailStore>>
    }

    /** Created per call so it follows the host setting. */
    @JvmStatic
    fun getApi(): Api = TorlaNixApiClient.create(Api::class.java)
}
