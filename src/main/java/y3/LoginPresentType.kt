package y3

/**
 * What a new member is given on joining, which picks the description of the member-present popup.
 */
enum class LoginPresentType {
    Coupon,
    Point,
    CouponPoint,
    Outer,
}
