package com.torlanix.module.coupon.service

import com.torlanix.data.model.cytero.MemberCouponSetupReturnData
import com.torlanix.retrofit.TorlaNixApiClient
import com.torlanix.retrofit.apiservice.CouponApiService
import io.reactivex.Flowable

/** The member's coupon calls of the coupon code entry (CouponApiService, the logged-in member). */
class CouponCodeDataSource {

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

    private val memberId: Long
        get() = app.callbacks.AppContextHolder.context.getSharedPreferences(settings.AppSettings.PREFS, android.content.Context.MODE_PRIVATE)
            .getLong(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID, 0L)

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
}
