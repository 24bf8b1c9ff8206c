/*
 * Handles negative or secondary button clicks for several screens, with op deciding both the
 * action and the type target must have. The branches close the bar code dialog and notify its
 * listener, invoke a plain lambda, route from a coupon view, forward to a holder's listener, or
 * open the passcode screen.
 */
package app.brivanor.barcode

import android.os.Bundle
import android.view.View
import com.torlanix.brivanor.barcode.membarcode.MemberBarCodeDialogFragment
import com.garravio.sdk.wallet.ActivateSuccessFragment
import com.garravio.sdk.wallet.PasscodeFragment
import app.wallet.ui.FragmentNavigator
import app.wallet.ui.NavigationMode
import app.coupon.detail2.CouponDetailView
import launcher.IntentLauncher
import zg.ActionButtonHolder

// Dispatches the click to the handler selected by op for the given target.
class NegativeClickListener(private val target: Any, private val op: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (op) {
            0 -> (target as MemberBarCodeDialogFragment).apply {
                // Here dismiss comes before the listener call, the reverse of the order in
                // PositiveClickListener.
                dismiss()
                buttonListener?.onNegativeClick()
            }
            1 -> (target as () -> Unit)()
            2 -> (target as CouponDetailView).apply {
                IntentLauncher.route().navigate(context, null)
            }
            3 -> (target as ActionButtonHolder).apply {
                listener.onButtonClick()
            }
            else -> (target as ActivateSuccessFragment).apply {
                val bundle = Bundle().apply {
                    // The passcode screen receives StoredValue as its destination under this key
                    // and is pushed onto the back stack.
                    putString("passcode.destination", "StoredValue")
                }
                FragmentNavigator.open(requireActivity(), PasscodeFragment(), bundle, NavigationMode.AddStack, null, 8)
            }
        }
    }
}
