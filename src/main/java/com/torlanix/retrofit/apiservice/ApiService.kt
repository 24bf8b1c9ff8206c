package com.torlanix.retrofit.apiservice

import io.reactivex.Flowable
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The shop's web API in its Rx form (`TorlaNixApiClient.instance.apiService`); the cart's calls. */
interface ApiService {

    /** The member's cart (our path); read as text, the caller keeps the raw JSON. */
    @GET("webapi/ShoppingCartV4/GetShoppingCart/{shopId}")
    fun getShoppingCart(
        @Path("shopId") shopId: Int,
        @Query("option") option: String?,
        @Query("setting") setting: String?,
        @Query("promotionCode") promotionCode: String?,
        @Query("promotionCodePoolGroupId") promotionCodePoolGroupId: String?,
        @Query("source") source: String?,
    ): Flowable<ResponseBody>

    /** Sets a cart line's quantity (our path). */
    @POST("webapi/ShoppingCartV4/ModifyItemQty/{shopId}")
    fun modifyShoppingCartItemQty(
        @Path("shopId") shopId: Int,
        @Body request: com.torlanix.data.model.shoppingcart.v4.ModifyShoppingCartItemRequest,
    ): Flowable<com.torlanix.data.model.apiresponse.ReturnCode>

    /** Removes a cart line (our path). */
    @POST("webapi/ShoppingCartV4/DeleteItem/{shopId}")
    fun deleteShoppingCartItem(
        @Path("shopId") shopId: Int,
        @Body request: com.torlanix.data.model.shoppingcart.v4.ModifyShoppingCartItemRequest,
    ): Flowable<com.torlanix.data.model.apiresponse.ReturnCode>

    /** Whether the logged-in member is a phantom member (our path). */
    @GET("webapi/VipMember/GetIsPhantomMember")
    fun getIsPhantomMember(): Flowable<com.torlanix.data.model.brivanor.PhantomMember>

    /** Whether the shop has registration settings (as RegistrationApi). */
    @GET("webapi/VipMember/GetRegistrationSettingToggle/{shopId}")
    fun getRegistrationSettingToggle(@Path("shopId") shopId: Int): Flowable<com.torlanix.data.model.brivanor.RegistrationSettingToggle>

    /** The shop's registration settings (as RegistrationApi). */
    @GET("webapi/VipMember/GetVIPMemberItemForRegistrationSetting/{shopId}")
    fun getVIPMemberItemForRegistrationSetting(@Path("shopId") shopId: Int): Flowable<com.torlanix.data.model.brivanor.VIPMemberRegistrationSetting>

    /** Puts the items [data] names (JSON list of SalePageId, SaleProductSKUId, Qty) in the cart (our path). */
    @retrofit2.http.FormUrlEncoded
    @POST("webapi/ShoppingCartV4/SendToCart")
    fun getSendToCart(@retrofit2.http.Field("data") data: String): Flowable<com.torlanix.data.model.shoppingcart.v4.SendToCartReturnCode>

    /** Puts a sale page on the member's trace (wish) list (as WebApiService.insertTraceItem). */
    @retrofit2.http.FormUrlEncoded
    @POST("webapi/TraceSalePage/InsertItem/{shopId}")
    fun getTraceSalePageInsertItem(@retrofit2.http.Field("salePageId") salePageId: String, @Path("shopId") shopId: String): Flowable<com.torlanix.data.model.apiresponse.ReturnCode>

    /** Puts one SKU of a sale page in the cart (the product page's InsertItem). */
    @POST("webapi/ShoppingCartV4/InsertItem")
    fun insertItem(@Body request: Map<String, @JvmSuppressWildcards Any>): Flowable<com.torlanix.data.model.apiresponse.ReturnCode>

    /** A shop coupon's detail (our path): a one-entry feed. */
    @GET("webapi/Coupon/GetCouponDetail")
    fun couponDetail(@retrofit2.http.Query("couponId") couponId: Long): Flowable<com.torlanix.data.model.php.PhpCouponList>

    /** Takes a shop coupon for the logged-in member (our path). */
    @POST("webapi/Coupon/TakeCoupon")
    fun takeCoupon(@retrofit2.http.Query("couponId") couponId: Long, @retrofit2.http.Query("channelId") channelId: String): Flowable<com.torlanix.data.model.php.PhpCouponTakeResponse>

    /** The products coupon [couponId] applies to, by category (our path). */
    @GET("webapi/Coupon/GetCouponProducts")
    fun getCouponProducts(@retrofit2.http.Query("couponId") couponId: Long): Flowable<com.torlanix.module.coupon.ui.product.CouponProductList>

    /** The stores where coupon [couponId] can be used offline (our path). */
    @GET("webapi/Coupon/GetCouponStores")
    fun getCouponStores(@retrofit2.http.Query("couponId") couponId: Long): Flowable<com.torlanix.module.coupon.uiv2.take.CouponStoreChooseActivity.StoreList>
}
