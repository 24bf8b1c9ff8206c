package couponcode

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView

/** A collected e-code coupon's code. */
class CouponCodeView(context: Context) : AppCompatTextView(context) {
    fun setCode(code: String) {
        text = code
    }
}
