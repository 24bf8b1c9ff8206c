package com.torlanix.retrofit.apiservice

import com.torlanix.data.model.px.AvailableLocation
import com.torlanix.data.model.px.NearbyRetailStoreStocks
import com.torlanix.data.model.px.SwitchLocationRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The retail (PX) store calls of the product page: nearby stores' stock and the store switch. */
interface RetailStoreApiService {
    /** The stores near the member with their stock of the sale page [salePageId]. */
    @GET("webapi/RetailStore/GetNearbyRetailStoreStocks/{shopId}")
    suspend fun getNearbyRetailStoreStocks(
        @Path("shopId") shopId: Int,
        @Query("salePageId") salePageId: Int,
    ): Response<NearbyRetailStoreStocks>

    /** Makes the store of the request the member's store. */
    @POST("webapi/RetailStore/SwitchLocation/{shopId}")
    suspend fun switchLocation(@Path("shopId") shopId: Int, @Body request: SwitchLocationRequest): Response<AvailableLocation>

    /** The stores that deliver to the member's address, nearest first (the retail-store list pop-up). */
    @GET("webapi/RetailStore/GetDeliveryStoreList/{shopId}")
    suspend fun getDeliveryStoreList(
        @Path("shopId") shopId: Int,
        @Query("address") address: String,
    ): Response<com.torlanix.data.model.px.DeliveryStoreList>
}
