/*
 * Wraps the CouponListPage operation, sending shopId and reading the top-level couponList straight
 * into Data.
 */
package com.torlanix.graphql.api.coupon

import com.torlanix.graphql.api.GraphQuery

/** The shop's store coupons (WelvoNixRepo.getAllStoreCouponList). */
class CouponListPageQuery(val shopId: Int) : GraphQuery<CouponListPageQuery.Data> {

    override fun operationName() = "CouponListPage"
    override fun queryDocument() = """query CouponListPage(${'$'}shopId: Int!) {
  couponList(shopId: ${'$'}shopId) { couponId name }
}"""
    override fun variables(): Map<String, Any?> = mapOf("shopId" to shopId)
    override fun dataType() = Data::class.java

    class Data(val couponList: List<Coupon>?)
    /**
     * Only couponId and name are selected; both are nullable, and the list itself may be null.
     */
    class Coupon(val couponId: Long?, val name: String?)
}
