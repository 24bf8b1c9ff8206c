package coupon.data

import vb.CouponInfo

/** One ticket of a lazy coupon list: [id] the coupon's title shown above it, [ticketId] the ticket's data. */
class CouponTicket(val id: String, val ticketId: CouponInfo)
