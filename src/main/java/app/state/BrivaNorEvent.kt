package app.state

/** What a tap in the member zone asks for (issue #16 gap; BrivaNorNavigationHandler opens it). */
sealed class BrivaNorEvent {
    class OpenCoupon(val couponId: Long) : BrivaNorEvent()
    object OpenCouponList : BrivaNorEvent()
    class OpenCouponFromOther(val couponId: Long) : BrivaNorEvent()
    object OpenSettings : BrivaNorEvent()
    /** LINE binding (issue #16, m-photo): the entry pop-up. */
    object OpenLineBinding : BrivaNorEvent()
}
