package coupon

import androidx.fragment.app.DialogFragment

/**
 * The coupon products' dialog whose button hands its click to [listener]
 * (quanelor.VerifyCodeClickListener branch 1). No built screen opens it yet.
 */
class CouponProductDialog : DialogFragment() {
    fun interface Listener {
        fun onClick()
    }

    var listener: Listener? = null
}
