package app.telrinex.progress

import api.coroutines.ReturnCodeResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/** The shop's web API for the order-progress bar. */
internal interface TradesOrderProgressService {

    /** The member's store-delivery order in progress; the payload is null when none is. */
    @GET("webapi/RetailStoreDelivery/GetTradesOrderProgress/{shopId}")
    suspend fun getTradesOrderProgress(@Path("shopId") shopId: Int): Response<ReturnCodeResponse<TradesOrderProgress>>
}
