/*
 * Display data for one gift row. Its four flags set the visibility of PromotionGiftItemView's step
 * marker, lines and image shadow.
 */
package promotion.detail

data class PromotionDetailGiftItem(
    val giftId: String,
    val title: String,
    val rule: String,
    val imageUrl: String,
    val showMultipleImageShadow: Boolean,
    val showStepCircle: Boolean,
    val showUpStepLine: Boolean,
    val showDownStepLine: Boolean
)
