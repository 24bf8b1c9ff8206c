package notification

/**
 * The target types of a push message (its `TargetType` field) that open a member page.
 */
enum class NotifyTargetType {
    MemberProfile, Invoice, InvoiceV2, MGOInvitingFriends, LoyaltyPoint;

    companion object {
        /** The type named by [value], ignoring case; null for an unknown or missing value. */
        @JvmStatic
        fun from(value: String?): NotifyTargetType? =
            values().firstOrNull { it.name.equals(value, ignoreCase = true) }
    }
}
