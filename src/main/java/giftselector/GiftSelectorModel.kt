package giftselector

/** The gift selector's rows: each gift of a promotion tag with its check state and count. */
object GiftSelectorModel {

    /** Whether a gift can be chosen. */
    enum class Status(val isUnavailable: Boolean) { Available(false), SoldOut(true) }

    data class Gift(
        val giftActivitySeq: Int,
        val promotionTag: String,
        val title: String,
        val imageUrl: String,
        val status: Status,
        val isChecked: Boolean,
        val giftCount: Int,
        val maxCount: Int,
    )
}
