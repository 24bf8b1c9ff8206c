package com.torlanix.retrofit.apiservice

import com.torlanix.data.model.px.PickupRetailStoreList
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The retail-store pickup map's call (the path is ours: no file names one). */
interface RetailStorePickupApiService {
    /** The pickup stores around [latitude], [longitude], nearest first; [isFiltered] true: only the filtered ones. */
    @GET("webapi/RetailStore/GetPickupRetailStoreList/{shopId}")
    suspend fun getPickupRetailStoreList(
        @Path("shopId") shopId: Int,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("isFiltered") isFiltered: Boolean?,
    ): Response<PickupRetailStoreList>
}
