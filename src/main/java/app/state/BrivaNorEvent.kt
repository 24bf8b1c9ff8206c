package app.state

/** What a tap in the member zone asks for (BrivaNorNavigationHandler opens it). */
sealed class BrivaNorEvent {
    class OpenCoupon(val couponId: Long) : BrivaNorEvent()
    object OpenCouponList : BrivaNorEvent()
    class OpenCouponFromOther(val couponId: Long) : BrivaNorEvent()
    object OpenSettings : BrivaNorEvent()
    /** LINE binding: the entry pop-up. */
    object OpenLineBinding : BrivaNorEvent()
}
