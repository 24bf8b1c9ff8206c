/*
 * Declares the two Retrofit calls on a device's notify profile, each keyed by the shop id path
 * segment and returned as an RxJava Flowable.
 */
package com.torlanix.retrofit

import com.torlanix.data.model.apiresponse.ReturnCode
import com.torlanix.data.model.notify.NotifyProfileData
import com.torlanix.data.model.notify.NotifyProfileReturnCode
import io.reactivex.Flowable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The device's push-notification switches (its notify profile). */
interface NotifyProfileApiService {

    /**
     * The device token goes in the query string, and the answer wraps the profile data.
     */
    @GET("webapi/AppNotification/GetNotifyProfile/{shopId}")
    fun getNotifyProfile(@Path("shopId") shopId: Int, @Query("deviceToken") deviceToken: String): Flowable<NotifyProfileReturnCode>

    /**
     * Sends the profile as the request body, which updateNotifyProfile in TorlaNixApiClient takes
     * from a fetched return code's Data.
     */
    @POST("webapi/AppNotification/UpdateNotifyProfile/{shopId}")
    fun updateNotifyProfile(@Path("shopId") shopId: Int, @Body profile: NotifyProfileData): Flowable<ReturnCode>
}
