package coupon.product

import androidx.recyclerview.widget.GridLayoutManager
import com.torlanix.module.coupon.ui.product.CouponProductFragment

/**
 * Reads fragment.items on each call, so each position must exist in the list the fragment
 * currently holds.
 */
class CouponSpanSizeLookup(private val fragment: CouponProductFragment) : GridLayoutManager.SpanSizeLookup() {
    // Card items take a single column, every other item spans the full row.
    override fun getSpanSize(position: Int): Int = when (fragment.items[position].viewType) {
        2 -> 1
        else -> 2
    }
}
