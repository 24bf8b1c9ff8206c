/*
 * Holds the fields shown by one promotion row, plus the spacing values required by SpacingItem.
 */
package app.promotion.ui

import com.google.android.exoplayer2.trackselection.DensityUtils
import com.torlanix.data.model.shoppingcart.v4.PromotionTypeDef

import app.callbacks.AppContextHolder

import app.list.SpacingItem

/**
 * 单个优惠的参数。
 */
data class PromotionWrapper(
        val promotionId: Int,
        val promotionType: PromotionTypeDef,
        val tagText: String,
        val description: String,
        val subDescription: String,
        val hint: String,
        val isPromotionMatchCondition: Boolean,
        val isLast: Boolean
) : SpacingItem {
    /**
     * Declared in the class body, not the constructor, so it is left out of the data class equals,
     * hashCode and copy. It reads AppContextHolder.context when each instance is built.
     */
    override val textSpacing: Int = DensityUtils.dpToPx(AppContextHolder.context, 0.0f)

    override val itemHeight: Int = 31

    /**
     * Prints all eight constructor fields in order.
     */
    override fun toString(): String {
        return "RewardPointPromotionWrapper(promotionId=$promotionId, promotionType=$promotionType, " +
                "tagText=$tagText, description=$description, subDescription=$subDescription, hint=$hint, " +
                "isPromotionMatchCondition=$isPromotionMatchCondition, isLast=$isLast)"
    }
}
