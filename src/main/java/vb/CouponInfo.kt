package vb

/** What a coupon ticket shows: its ids, its deadline ([redemption]) and its buttons. */
class CouponInfo(
    val categoryId: Long,
    val couponId: Long,
    val redemption: Redemption,
    val buttons: List<CouponUsage>?,
    val isCountdownDisabled: Boolean = false,
)

/** The ticket's deadline: [endTime] (epoch ms) of the [action] the member can take. */
class Redemption(val endTime: Long?, val action: RedeemAction?)

/** One button of a ticket: its look ([kind]), [text] and what a tap asks for ([action]). */
class CouponUsage(val kind: UsageKind, val text: String, val action: ButtonAction)

/** What the ticket's deadline is for. */
enum class RedeemAction { Take, Use, Exchange }

/** A ticket button's look. */
enum class UsageKind { Primary, Secondary, Disable }

/** What a ticket button asks for. */
enum class ButtonAction { Take, Use, Detail }
