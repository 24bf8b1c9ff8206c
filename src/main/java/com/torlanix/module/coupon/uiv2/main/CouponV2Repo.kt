package com.torlanix.module.coupon.uiv2.main

import com.torlanix.data.model.cytero.CyteRoDetail
import com.torlanix.data.model.cytero.CyteRoListItem
import com.torlanix.data.model.cytero.MemberCouponSetupReturnData
import com.torlanix.data.model.cytero.v2.CouponFilterSetting
import com.torlanix.retrofit.TorlaNixApiClient
import com.torlanix.retrofit.apiservice.CouponApiService

/** The coupon centre's server calls (CouponApiService); run them off the main thread. */
class CouponV2Repo {
    private val api: CouponApiService get() = TorlaNixApiClient.create(CouponApiService::class.java)
    private val shopId: Int get() = app.shopconfig.AppConfig.getShopId()
    private val memberId: Long get() = app.config.AppConfig.getMemberId()

    /** The ids of the member's coupons, each once. */
    suspend fun myCouponIds(): List<Long> = (api.getMemberCouponIdList(shopId, memberId).data ?: emptyList()).distinct()

    /** The shop's coupons, those the member has marked IsCollected, and the filter groups the list offers. */
    suspend fun shopCoupons(): Pair<List<CyteRoListItem>, CouponFilterSetting> {
        val response = api.getShopCouponList(shopId, memberId)
        if (response.ReturnCode != "API0001") throw CouponV2Exception(response.ReturnCode, response.Message)
        val mine = if (memberId != 0L) myCouponIds() else emptyList()
        val list = response.Data ?: arrayListOf()
        list.forEach { it.IsCollected = mine.contains(it.CyteRoId) }
        return list to (response.FilterSetting ?: CouponFilterSetting())
    }

    /** The member's coupons, in the order they were got, and the filter groups their list offers. */
    suspend fun myCoupons(): Pair<List<CyteRoDetail>, CouponFilterSetting> {
        val answer = api.getMemberCouponIdList(shopId, memberId)
        val coupons = (answer.data ?: emptyList()).distinct()
            .mapNotNull { id -> api.getCouponDetail(id).takeIf { it.ReturnCode == "API0001" }?.CyteRoDetail }
        return coupons to (answer.filterSetting ?: CouponFilterSetting())
    }

    suspend fun take(couponId: Long): MemberCouponSetupReturnData =
        api.takeCoupon(mapOf("shopId" to shopId, "memberId" to memberId, "couponId" to couponId))
}
