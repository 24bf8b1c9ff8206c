package com.torlanix.product.firstscreen.model

import com.torlanix.data.model.cytero.v2.CouponType

/**
 * One activity that applies to a sale page, as the first screen lists it: its [title], the
 * [tagText] naming its kind, an [imageUrl], the [sellingQty] left, its [type] and the [id] a tap
 * opens (promotion, coupon or gift sale page).
 */
class ProductApplicableActivityDetailModel(
    val title: String?,
    val tagText: String?,
    val imageUrl: String?,
    val sellingQty: Int,
    val type: ActivityType,
    val id: Long,
) {
    /** A promotion-engine promotion, opened on the promotion-engine page. */
    var isSpecial: Boolean = false

    /** The coupon's type, for a coupon. */
    var couponType: CouponType? = null

    /** The order matters: the first screen routes a tap by the ordinal. */
    enum class ActivityType {
        Promotion, PointsPay, Coupon, Gift
    }
}
