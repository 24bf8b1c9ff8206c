package coupon.transfer.ui

import android.view.View
import androidx.fragment.app.Fragment
import com.torlanix.module.coupon.uiv2.transfer.CouponTransferFragment
import com.garravio.sdk.wallet.VerificationFragment

/**
 * [View.OnClickListener] shared by several screens.
 *
 * [kind]:
 * - 0 = dismiss the [CouponTransferFragment]
 * - otherwise = forward the click to the view model of the [VerificationFragment]
 */
class ClickDispatcher(
    private val owner: Fragment,
    private val kind: Int
) : View.OnClickListener {

    /**
     * The cast is unchecked: a kind that does not match the owner's type throws ClassCastException
     * at click time, not at construction.
     */
    override fun onClick(v: View?) {
        when (kind) {
            // Only kind 0 closes the fragment; every other value, including negatives, takes the
            // verification path.
            0 -> (owner as CouponTransferFragment).dismiss()
            else -> (owner as VerificationFragment).viewModel.onButtonClick()
        }
    }
}
