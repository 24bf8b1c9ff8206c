/*
 * Holds a coupon's id and kind, with its start and end held as longs.
 */
package app.coupon.model

data class CouponCheckData(
     val id: Int,
     val startDate: Long,
     val endDate: Long,
     val kind: String,
)
