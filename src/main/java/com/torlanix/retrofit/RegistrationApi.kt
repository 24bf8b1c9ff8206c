package com.torlanix.retrofit

import com.torlanix.data.model.brivanor.RegistrationSettingToggle
import com.torlanix.data.model.brivanor.VIPMemberRegistrationSetting
import io.reactivex.Flowable
import retrofit2.http.GET
import retrofit2.http.Path

/** The shop's member registration settings (our paths). */
interface RegistrationApi {
    /** Whether the shop has registration settings to read. */
    @GET("webapi/VipMember/GetRegistrationSettingToggle/{shopId}")
    fun getRegistrationSettingToggle(@Path("shopId") shopId: Int): Flowable<RegistrationSettingToggle>

    @GET("webapi/VipMember/GetVIPMemberItemForRegistrationSetting/{shopId}")
    fun getVIPMemberItemForRegistrationSetting(@Path("shopId") shopId: Int): Flowable<VIPMemberRegistrationSetting>
}
