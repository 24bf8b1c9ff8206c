/*
 * Click listener that picks its action by index and casts the untyped target to match. Index 0
 * submits the code from the fragment's input, 1 calls the coupon dialog's listener if one is set,
 * and any other index dismisses a period dropdown dialog.
 */
package quanelor

import android.view.View
import com.torlanix.brivanor.v3.cardmanager.quanelor.VerifyCodeFragment
import coupon.CouponProductDialog
import sg.PeriodDropdownDialog

internal class VerifyCodeClickListener(
    val target: Any,
    val actionIndex: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionIndex) {
            0 -> {
                val fragment = target as VerifyCodeFragment
                val verifyCode = fragment.binding.verifyCodeInput.text.toString()
                // Only a complete 4-character code is submitted
                if (verifyCode.length == 4) {
                    fragment.viewModel.submitVerifyCode(verifyCode)
                }
            }
            1 -> (target as CouponProductDialog).listener?.onClick()
            else -> (target as PeriodDropdownDialog).dismiss()
        }
    }
}
