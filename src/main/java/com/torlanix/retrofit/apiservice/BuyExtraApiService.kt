package com.torlanix.retrofit.apiservice

import com.google.gson.annotations.SerializedName
import com.torlanix.data.model.shoppingcart.prilavik.SalePage
import retrofit2.http.GET
import retrofit2.http.Path

/** The sale pages the cart offers to buy extra (our path; issue #12, the cart's buy-extra row). */
interface BuyExtraApiService {

    @GET("webapi/ShoppingCartV4/GetBuyExtraSalePageList/{shopId}")
    suspend fun getBuyExtraSalePageList(@Path("shopId") shopId: Int): BuyExtraSalePageList

    class BuyExtraSalePageList(
        @SerializedName("ReturnCode") val returnCode: String? = null,
        @SerializedName("Data") val data: Data? = null,
    ) {
        class Data(@SerializedName("SalePageList") val salePageList: List<SalePage>? = null)
    }
}
