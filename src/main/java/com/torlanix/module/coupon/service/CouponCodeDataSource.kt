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
}
