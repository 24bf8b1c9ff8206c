package applicableactivity

import android.content.Context
import com.torlanix.R
import com.torlanix.data.model.salepagev2info.Promotion
import com.torlanix.data.model.salepagev2info.SalePageV2Info
import com.torlanix.product.firstscreen.model.ProductApplicableActivityDetailModel
import com.torlanix.product.firstscreen.model.ProductApplicableActivityDetailModel.ActivityType

/** A coupon the shopper can still get. */
fun isCouponAvailable(coupon: SalePageV2Info.ECoupon): Boolean = coupon.isAvailable

/** A coupon the shop shows on the sale page. */
fun isCouponDisplayable(coupon: SalePageV2Info.ECoupon): Boolean = coupon.isDisplay

/** A promotion that a points-pay product takes part in: the promotion-engine ones. */
fun isPointsPayPairPromotion(promotion: Promotion): Boolean = promotion.isPromotionEngine

/** [coupon] as an activity row, tagged as a coupon. */
fun toCouponActivity(coupon: SalePageV2Info.ECoupon, context: Context): ProductApplicableActivityDetailModel =
    ProductApplicableActivityDetailModel(
        coupon.name,
        context.getString(R.string.product_applicable_activity_tag_coupon),
        null,
        0,
        ActivityType.Coupon,
        coupon.id,
    )

/** [promotion] of a points-pay product as an activity row, opened as the promotion's rules. */
fun toPointsPayActivity(promotion: Promotion): ProductApplicableActivityDetailModel =
    ProductApplicableActivityDetailModel(promotion.name, null, null, 0, ActivityType.PointsPay, promotion.id.toLong())

/** [promotion] as an activity row; a promotion-engine promotion opens on its own page. */
fun toPromotionActivity(promotion: Promotion): ProductApplicableActivityDetailModel =
    ProductApplicableActivityDetailModel(promotion.name, null, null, 0, ActivityType.Promotion, promotion.id.toLong())
        .also { it.isSpecial = promotion.isPromotionEngine }
