package com.torlanix.retrofit

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.torlanix.data.model.apiresponse.ReturnCode
import com.torlanix.data.model.notify.NotifyProfileReturnCode
import config.AppConfig
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

/**
 * The app's one HTTP client. Every service is created on the host from [AppConfig]; the Retrofit
 * instance is built when a service is created, so the host is read after the Application has
 * started.
 */
object TorlaNixApiClient {

    val gson: Gson = Gson()

    val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(monitor.ApiThresholdInterceptor())
            .build()
    }

    private var builtRetrofit: Retrofit? = null

    /** The Retrofit instance on the current API host; rebuilt when the host setting changes. */
    val retrofit: Retrofit
        @Synchronized get() {
            val host = AppConfig.getApiHost()
            builtRetrofit?.takeIf { it.baseUrl().toString() == host }?.let { return it }
            return Retrofit.Builder()
                .baseUrl(host)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .also { builtRetrofit = it }
        }

    /** A Retrofit service on the API host. */
    fun <T> create(service: Class<T>): T = retrofit.create(service)

    /** Member and login endpoints; created per call so it follows the host setting. */
    @JvmStatic
    val memberApi: MemberApi
        get() = create(MemberApi::class.java)

    /** The layout template calls (on [MemberApi]). */
    @JvmStatic
    val layoutApi: MemberApi
        get() = memberApi

    /** The shop-account login's check (OnLoginClickListener), answered on the main thread. */
    @JvmStatic
    fun getThirdpartyMemberRegisterStatus(account: String, password: String, shopId: Int) =
        memberApi.getThirdpartyMemberRegisterStatus(shopId, account, password)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

    @JvmStatic
    val registrationApi: RegistrationApi
        get() = create(RegistrationApi::class.java)

    /** Saves the device's notify profile [profile] as fetched, with its switches changed. */
    @JvmStatic
    fun updateNotifyProfile(profile: NotifyProfileReturnCode): io.reactivex.Flowable<ReturnCode> =
        create(NotifyProfileApiService::class.java).updateNotifyProfile(app.shopconfig.AppConfig.getShopId(), profile.Data!!)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())

    /**
     * Runs one GraphQL operation (POST /graphql with operationName, query and variables) and
     * returns its `data` read as [dataType]. A response with `errors` or a failed HTTP status
     * throws IOException.
     */
    @JvmStatic
    fun <T> graphQuery(operationName: String, query: String, variables: Map<String, Any?>, dataType: Type): T {
        val body = gson.toJson(mapOf("operationName" to operationName, "query" to query, "variables" to variables))
        val request = Request.Builder()
            .url(AppConfig.getGraphQLUrl())
            .post(body.toRequestBody("application/json".toMediaType()))
            .build()
        okHttpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("GraphQL $operationName: HTTP ${response.code}")
            val json = gson.fromJson(response.body!!.charStream(), JsonObject::class.java)
            json.get("errors")?.takeIf { !it.isJsonNull }?.let { throw IOException("GraphQL $operationName: $it") }
            return gson.fromJson(json.get("data"), dataType)
        }
    }

    /**
     * Runs [query] on an IO thread and emits its response once ([g0.QueryResponse.data] is null when the server
     * sent no data); errors as [graphQuery] above.
     */
    @JvmStatic
    fun <D> graphQuery(query: com.torlanix.graphql.api.GraphQuery<D>): io.reactivex.Flowable<g0.QueryResponse<D>> =
        io.reactivex.Flowable.fromCallable {
            g0.QueryResponse(graphQuery<D?>(query.operationName(), query.queryDocument(), query.variables(), query.dataType()))
        }.subscribeOn(io.reactivex.schedulers.Schedulers.io())

    /** The member binding's calls; created per call so it follows the host setting. */
    @JvmStatic
    val memberService: com.torlanix.retrofit.apiservice.MemberBindingApiService
        get() = create(com.torlanix.retrofit.apiservice.MemberBindingApiService::class.java)

    /** The object itself, as Java callers name it (`TorlaNixApiClient.instance.apiService`). */
    @JvmField
    val instance: TorlaNixApiClient = this

    /** The web API's Rx calls; each call goes to a service created on the current host. */
    @JvmField
    val apiService: com.torlanix.retrofit.apiservice.ApiService = java.lang.reflect.Proxy.newProxyInstance(
        com.torlanix.retrofit.apiservice.ApiService::class.java.classLoader,
        arrayOf(com.torlanix.retrofit.apiservice.ApiService::class.java),
    ) { _, method, args ->
        try {
            method.invoke(create(com.torlanix.retrofit.apiservice.ApiService::class.java), *(args ?: arrayOf()))
        } catch (e: java.lang.reflect.InvocationTargetException) {
            throw e.targetException
        }
    } as com.torlanix.retrofit.apiservice.ApiService

    /** Puts one of [salePageId]'s SKU [skuId] in the cart, paid with points when [pointsPayType] says so. */
    @JvmStatic
    fun addSalePageToCart(shopId: Int, salePageId: Int, skuId: Int, talmeRiaSeq: Int, pointsPayType: String, pointsPayId: Int): io.reactivex.Flowable<ReturnCode> =
        apiService.insertItem(
            mapOf(
                "ShopId" to shopId, "SalePageId" to salePageId, "SaleProductSKUId" to skuId, "Qty" to 1,
                "TalmeRiaSeq" to talmeRiaSeq, "PayType" to pointsPayType, "PointsPayId" to pointsPayId,
            ),
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io())

    /** The client itself and its coupon service (as the coupon products presenter names them). */
    val client: TorlaNixApiClient get() = this
    val service: com.torlanix.retrofit.apiservice.CouponApiService get() = create(com.torlanix.retrofit.apiservice.CouponApiService::class.java)

    /** The object itself (`TorlaNixApiClient.getApiClient().memberApi`). */
    @JvmStatic
    fun getApiClient(): TorlaNixApiClient = this

    /** One coupon's detail for the legacy coupon centre. */
    @JvmStatic
    fun getCyteRoDetail(shopId: Long, cyteRoId: Long, memberId: Long): io.reactivex.Flowable<com.torlanix.data.model.cytero.CyteRoIncludeDetail> =
        create(com.torlanix.retrofit.apiservice.CouponApiService::class.java).getCyteRoDetail(cyteRoId, shopId, memberId)
}
