package com.torlanix.retrofit

import io.reactivex.Flowable
import model.ReferralData
import retrofit2.http.GET
import retrofit2.http.Path

/** The shop's referral message shown on the main screen at start. */
interface ReferralApiService {

    @GET("webapi/Referral/GetReferralMessage/{shopId}")
    fun getReferralMessage(@Path("shopId") shopId: Int): Flowable<ReferralResponse>
}

/** The referral response; [Data] holds the message. */
data class ReferralResponse(
    val ReturnCode: String?,
    val Message: String?,
    val Data: ReferralData?,
)
