package promotion

/** The kinds of promotion a sale page's listing info names. */
enum class PromotionType {
    RestrictedPurchasesByMember, Discount, FreeGift;

    companion object {
        /** The type named [value], or null for an unknown or missing name. */
        @JvmStatic
        fun fromValue(value: String?): PromotionType? = entries.firstOrNull { it.name == value }

        /** [fromValue] under the name app.cart.viewmodel's repo calls. */
        fun parse(value: String?): PromotionType? = fromValue(value)
    }
}
