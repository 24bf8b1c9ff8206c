/*
 * Calls the coupon API for one shop and the member id kept in the app settings, wrapping
 * suspending calls in runBlocking. collect and getCyteRoDetail do their blocking work on the io
 * scheduler and deliver on the main thread. memberCollectionIds blocks whoever calls it. shopId is
 * read once when the repo is built, while memberId is read again on every call.
 */
package com.torlanix.module.coupon.service

import android.content.Context
import android.content.SharedPreferences
import com.torlanix.data.model.cytero.CyteRoDetail
import com.torlanix.data.model.cytero.CyteRoMemberCyteRoStatusList
import com.torlanix.retrofit.TorlaNixApiClient
import com.torlanix.retrofit.apiservice.CouponApiService
import collecttype.CollectType
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking

/** The coupon products screen's coupon calls (CouponApiService, the logged-in member). */
class CouponRepo(context: Context) {
    /**
     * Fixed at construction; the calls that want an Int narrow it back with toInt.
     */
    val shopId: Long = app.shopconfig.AppConfig.getShopId().toLong()
    val apiErrorHandler = ApiErrorHandler()
    val preferences = Preferences(context.getSharedPreferences("coupon_product", Context.MODE_PRIVATE))
    private val api get() = TorlaNixApiClient.create(CouponApiService::class.java)
    /**
     * Read from the settings on each use, and 0 when no member id is stored.
     */
    private val memberId: Long
        get() = app.callbacks.AppContextHolder.context.getSharedPreferences(settings.AppSettings.PREFS, Context.MODE_PRIVATE)
            .getLong(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID, 0L)

    class ApiErrorHandler {
        val errorConsumer = Consumer<Throwable> { }
    }

    class Preferences(val sharedPreferences: SharedPreferences)

    /** The ids of the member's coupons (blocking: call off the main thread). */
    fun memberCollectionIds(): List<String> =
        runBlocking { api.getMemberCouponIdList(shopId.toInt(), memberId) }.data.orEmpty().map { it.toString() }

    /** Takes the coupon; emits its code ("" for none), or fails with CollectCouponException. */
    fun collect(couponId: Long, shareable: Boolean, type: CollectType): Flowable<String> =
        Flowable.fromCallable {
            // This blocks only the io thread chosen by subscribeOn below.
            val result = runBlocking { api.takeCoupon(mapOf("shopId" to shopId, "memberId" to memberId, "couponId" to couponId)) }
            // Any return code other than API0001 fails the Flowable with the server's message. On
            // success the emitted code is always the empty string.
            if (result.returnCode != "API0001") throw CollectCouponException(CollectCouponException.Reason.FAIL, result.message, null)
            ""
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    fun getCyteRoDetail(couponId: Long, shopId: Long): Single<CyteRoDetail> =
        Single.fromCallable {
            // fromCallable turns anything the mapper or the call throws into this Single's error.
            CouponDetailMapper(0L).invoke(runBlocking { api.getCouponDetail(couponId) })
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /** The member's status of coupons of [type] (an empty list when the server sends none). */
    fun getMemberCyteRoStatusList(couponId: Long, shopId: Long, type: app.shopconfig.CyteRoType): Single<CyteRoMemberCyteRoStatusList> =
        api.getMemberCyteRoStatusList(shopId.toInt(), memberId, type.value)
            .single(CyteRoMemberCyteRoStatusList())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
