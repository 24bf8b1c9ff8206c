package promotion

/** A promotion a sale page takes part in, as the sale page's listing info names it. */
data class PromotionInfo(
    val id: Long,
    val promotionType: PromotionType?,
    /** The promotion's name as shown to the member. */
    val label: String,
    /** The member collection the promotion is limited to; "-1" when it is not limited. */
    val memberCollectionId: String,
    /** The order the promotions are shown in (higher first). */
    val rank: Int = 0,
) {
    /** Same as [promotionType], under the name the product page reads. */
    val type: PromotionType? get() = promotionType

    /** Same as [label], under the name the product page reads. */
    val title: String get() = label
}
