package app.coupon.list

/** A coupon list's dialog view: DialogClickListener's other branch shows its progress. */
interface CouponDialogView {
    fun setProgressVisible(visible: Boolean)
}
