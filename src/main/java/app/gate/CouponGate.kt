package app.gate

import android.content.Context

/**
 * The gate ActionDispatchClickListener's coupon branch asks before choosing a
 * store: no file says what it blocks, so it lets every logged-in member through.
 */
class CouponGate(private val context: Context) {
    fun check(): Boolean = true
}
