package app.json

/** The link key of an external relay coupon (issue #21 gap). */
object GsonProvider {
    @JvmStatic
    fun buildKey(couponId: String): String = "torlanix://coupon/relay?couponId=$couponId"
}
