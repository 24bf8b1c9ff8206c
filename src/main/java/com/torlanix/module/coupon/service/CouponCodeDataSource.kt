package com.torlanix.module.coupon.service

import com.torlanix.data.model.cytero.MemberCouponSetupReturnData
import com.torlanix.retrofit.TorlaNixApiClient
import com.torlanix.retrofit.apiservice.CouponApiService
import io.reactivex.Flowable

/** The member's coupon calls of the coupon code entry (CouponApiService, the logged-in member). */
class CouponCodeDataSource() {

    /** Redeems [code] (of type [typeDef]); a refusal comes as a TakeCouponException with the server's message. */
    fun memberSetupCouponByCode(code: String, typeDef: String): Flowable<MemberCouponSetupReturnData> =
        TorlaNixApiClient.retrofit.create(CouponApiService::class.java)
            .redeemCouponCode(mapOf(
                "shopId" to app.shopconfig.AppConfig.getShopId(),
                "memberId" to app.callbacks.AppContextHolder.context.getSharedPreferences(settings.AppSettings.PREFS, android.content.Context.MODE_PRIVATE)
                    .getLong(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID, 0L),
                "code" to code,
                "typeDef" to typeDef,
            ))
            .map { if (it.returnCode == "API0001") it else throw TakeCouponException(it.returnCode, it.message) }

    // The e-coupon detail v2's calls (app.coupon.detail2.CouponDetailPresenter).

    private val api: CouponApiService get() = TorlaNixApiClient.retrofit.create(CouponApiService::class.java)
    private val shopId: Int get() = app.shopconfig.AppConfig.getShopId()
    private val memberId: Long
        get() = app.callbacks.AppContextHolder.context.getSharedPreferences(settings.AppSettings.PREFS, android.content.Context.MODE_PRIVATE)
            .getLong(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID, 0L)

    private fun <T> io.reactivex.Flowable<T>.onMain(): io.reactivex.Flowable<T> =
        subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

    private fun <T> io.reactivex.Flowable<CouponApiService.ECouponResponse<T>>.data(empty: T): io.reactivex.Single<T> =
        map { it.data ?: empty }.onMain().singleOrError()

    /** The coupon's detail; none gives GetCouponDetailException EMPTY, a refusal the server's message. */
    fun coupon(couponId: Long, storeId: Long): io.reactivex.Single<com.torlanix.data.model.cytero.CyteRoDetail> =
        api.getECouponDetail(shopId, couponId).map {
            it.data ?: throw if (it.message.isNullOrEmpty()) GetCouponDetailException(GetCouponDetailException.Reason.EMPTY) else GetCouponDetailException(it.message)
        }.onMain().singleOrError()

    fun memberCoupons(couponId: Long, storeId: Long, filter: app.config.CouponStatusFilter): io.reactivex.Single<com.torlanix.data.model.cytero.CyteRoMemberCyteRoStatusList> =
        api.getMemberECouponStatus(shopId, couponId, memberId, filter.name).data(com.torlanix.data.model.cytero.CyteRoMemberCyteRoStatusList())

    val isRefundExchangePointsEnabled: io.reactivex.Single<com.torlanix.data.model.newo2o.RefundCyteRoExchangePointEnabled>
        get() = api.getRefundExchangePointEnabled(shopId).data(com.torlanix.data.model.newo2o.RefundCyteRoExchangePointEnabled())

    fun getExtraInfo(): io.reactivex.Single<List<String>> = api.getECouponExtraInfo(shopId).data(emptyList())

    fun getLocationDetailList(locationIds: List<Int?>): io.reactivex.Single<List<com.torlanix.data.model.newo2o.LocationListDataList>> =
        api.getLocationDetailList(shopId, locationIds.joinToString(",")).data(emptyList())

    fun custom(couponId: Long): io.reactivex.Single<String> = api.getCustomDiscount(shopId, couponId, memberId).data("")

    /** Takes the coupon; a refusal comes as a CollectCouponException with the server's message. */
    fun collectCoupon(couponId: Long): io.reactivex.Flowable<MemberCouponSetupReturnData> =
        api.collectECoupon(mapOf("shopId" to shopId, "memberId" to memberId, "couponId" to couponId))
            .map { if (it.returnCode == "API0001") it else throw CollectCouponException(CollectCouponException.Reason.FAIL, it.message, null) }
            .onMain()

    /** Gives back an exchanged coupon; a refusal fails with the server's message. */
    fun refundCoupon(memberCouponId: Long): io.reactivex.Completable =
        api.refundECoupon(mapOf("shopId" to shopId, "memberId" to memberId, "memberCouponId" to memberCouponId))
            .map { if (it.returnCode == "API0001") it else throw RuntimeException(it.message) }
            .onMain().ignoreElements()

    private val service: CouponApiService
        get() = TorlaNixApiClient.retrofit.create(CouponApiService::class.java)

    /** The coupons the member can have for loyalty points. */
    fun getPointExchangeCouponList(): Flowable<com.torlanix.data.model.cytero.CyteRoListResponse> =
        service.getPointExchangeCouponList(app.shopconfig.AppConfig.getShopId(), memberId)

    /** The ids of the member's coupons. */
    fun getMemberCouponIds(): Flowable<CouponApiService.MemberCouponIds> =
        service.getMemberCouponIds(app.shopconfig.AppConfig.getShopId(), memberId)

    /** The member's loyalty points (0 when the server gives none). */
    fun getLoyaltyPoints(): io.reactivex.Single<java.math.BigDecimal> =
        service.getMemberLoyaltyPoints(app.shopconfig.AppConfig.getShopId(), memberId).map { it.data ?: java.math.BigDecimal.ZERO }

    /** Exchanges points for coupon [couponId]; a refusal comes as an ExchangeCouponException with the server's message. */
    fun exchangeCoupon(couponId: Long, locationId: Int?, outerLocationCode: String?, locationName: String?, type: String): Flowable<couponmodel.ExchangeCouponReturnData> =
        service.exchangeCoupon(mapOf(
            "shopId" to app.shopconfig.AppConfig.getShopId(),
            "memberId" to memberId,
            "couponId" to couponId,
            "locationId" to locationId,
            "outerLocationCode" to outerLocationCode,
            "locationName" to locationName,
            "type" to type,
        )).map(app.cytero.ExchangeResultMapper<couponmodel.ExchangeCouponReturnData, couponmodel.ExchangeCouponReturnData>({
            if (it.returnCode == "API0001") it else throw ExchangeCouponException(it.message)
        }, 1))

    companion object {
        /** The status list used where none was loaded. */
        @JvmField
        val defaultStatusList = com.torlanix.data.model.cytero.CyteRoStatusList()
    }

    /**
     * The form CouponActivityComponent builds (relay, preferences, error handler, shop id, login
     * config): the calls read the member and shop themselves, so these are not kept.
     */
    constructor(
        relay: CouponRelay,
        preferences: app.cytero.CyteRoPreferences,
        errorHandler: couponapi.CouponApiErrorHandler,
        shopId: Int,
        loginConfig: app.callbacks.LoginConfig,
    ) : this()
}
