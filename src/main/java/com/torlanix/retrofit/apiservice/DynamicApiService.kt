package com.torlanix.retrofit.apiservice

import com.torlanix.data.model.brand.OuterPoint
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The partner point API reached through the dynamic domain.
 */
interface DynamicApiService {

    @GET("dynamicapi/FamilyPoint/{cid}")
    suspend fun getFamilyPoint(@Path("cid") cid: String): Response<OuterPoint>
}
