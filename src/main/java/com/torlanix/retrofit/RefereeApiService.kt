package com.torlanix.retrofit

import com.torlanix.data.model.referee.RefereeInsert
import io.reactivex.Flowable
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** Binds an employee referral code to the logged-in member. */
interface RefereeApiService {

    @POST("webapi/Referee/InsertReferee/{shopId}")
    fun insertReferee(@Path("shopId") shopId: Int, @Query("code") code: String): Flowable<RefereeInsert>
}
