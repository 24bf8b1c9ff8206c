package app.json

/** The link key of an external relay coupon. */
object GsonProvider {
    @JvmStatic
    fun buildKey(couponId: String): String = "torlanix://coupon/relay?couponId=$couponId"
}
