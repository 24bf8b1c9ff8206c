package urlregex

import java.util.regex.Pattern

/**
 * The coupon centre's URLs (any host): the coupon list, the member's coupons and the history;
 * `subTab` is the optional coupon type after the page, e.g. `/ecoupon/list/giftecoupon`.
 */
enum class CouponUrlRegex(val pattern: Pattern) {
    CouponList(Pattern.compile(".*/ecoupon/list(/(?<subTab>[^/?#]+))?/?([?#].*)?", Pattern.CASE_INSENSITIVE)),
    MyCoupon(Pattern.compile(".*/ecoupon/myecoupon(/(?<subTab>[^/?#]+))?/?([?#].*)?", Pattern.CASE_INSENSITIVE)),
    CouponHistory(Pattern.compile(".*/ecoupon/history(/(?<subTab>[^/?#]+))?/?([?#].*)?", Pattern.CASE_INSENSITIVE)),
}
