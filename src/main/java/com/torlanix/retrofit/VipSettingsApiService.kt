package com.torlanix.retrofit

import com.torlanix.data.model.brivanor.VIPMemberDisplaySettings
import io.reactivex.Flowable
import retrofit2.http.GET
import retrofit2.http.Path

/** The shop's VIP member display settings (membership card, stored value, wallet, info security). */
interface VipSettingsApiService {

    @GET("webapi/VipMember/GetVIPMemberDisplaySettings/{shopId}")
    fun getVIPMemberDisplaySettings(@Path("shopId") shopId: Int): Flowable<VIPMemberDisplaySettings>
}
