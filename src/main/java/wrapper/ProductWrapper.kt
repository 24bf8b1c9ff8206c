package wrapper

/** The coupon selector's rows. */
sealed class ProductWrapper {
    /** A coupon of the member; one can be selected. */
    data class CouponItem(val id: Long, val name: String, val description: String, val isSelected: Boolean) : ProductWrapper()

    /** An option that is sent checked or not (e.g. use the shipping coupon). */
    data class CheckItem(val id: Long, val title: String, val isChecked: Boolean) : ProductWrapper()

    /** A selectable entry (e.g. a gift coupon's gift). */
    data class ProductWrapperEntry(val id: Long, val title: String, val isSelected: Boolean) : ProductWrapper()

    /** The referral (promo) code in use, which can be removed. */
    data class ReferralCodeItem(val code: String) : ProductWrapper()
}
