/*
 * Declares the events a gift selector reports to its host: checking a gift, count and quantity
 * changes, promotion toggling, dismissal, and a discount calculation. NoOp is the default that
 * GiftItem uses when no handler is given; it ignores every event.
 */
package app.shoppingcart.gift

/**
 * 贈品選擇的回調接口：處理贈品選擇相關事件
 */
interface GiftSelectorCallback {
    fun onGiftSelected(
        giftActivitySeq: Int,
        promotionTag: String,
        checked: Boolean,
    )

    /**
     * Returns an Int to the caller. GiftItem discards it, and NoOp returns 0.
     */
    fun onGiftCountChanged(
        giftActivitySeq: Int,
        newGiftCount: Int,
        promotionTag: String,
    ): Int

    fun onDismiss()

    fun onPromotionToggled(
        giftActivitySeq: Int,
        promotionTag: String,
        enable: Boolean,
    )

    /**
     * The old quantity is an Int but the new one is a Long, so implementations compare values of
     * different widths.
     */
    fun onGiftQuantityChanged(
        oldGiftQuantity: Int,
        newGiftQuantity: Long,
        promotionTag: String,
    )

    /**
     * Takes the chosen gift count and a Long discount amount per choice and yields an Int.
     */
    fun computeDiscount(
        giftActivitySeq: Int,
        giftChoiceNum: Int,
        disAmtByChoice: Long,
        promotionTag: String,
    ): Int

    companion object {
        /**
         * A single stateless instance in which every method does nothing and the two Int-returning
         * methods give 0, so callers can hold a callback that is never null.
         */
        val NoOp: GiftSelectorCallback =
            object : GiftSelectorCallback {
                override fun onGiftSelected(
                    giftActivitySeq: Int,
                    promotionTag: String,
                    checked: Boolean,
                ) {
                }

                override fun onGiftCountChanged(
                    giftActivitySeq: Int,
                    newGiftCount: Int,
                    promotionTag: String,
                ): Int {
                    return 0
                }

                override fun onPromotionToggled(
                    giftActivitySeq: Int,
                    promotionTag: String,
                    enable: Boolean,
                ) {
                }

                override fun onGiftQuantityChanged(
                    oldGiftQuantity: Int,
                    newGiftQuantity: Long,
                    promotionTag: String,
                ) {
                }

                override fun onDismiss() {}

                override fun computeDiscount(
                    giftActivitySeq: Int,
                    giftChoiceNum: Int,
                    disAmtByChoice: Long,
                    promotionTag: String,
                ): Int {
                    return 0
                }
            }
    }
}
