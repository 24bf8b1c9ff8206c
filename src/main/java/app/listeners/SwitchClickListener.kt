/*
 * Maps each click to an action chosen by kind: a LoginButton helper, a WelcomeOfflineView
 * callback, switching step views in a VerifyCodeFragment, or finishing the activity from a
 * CouponDetailView.
 */
package app.listeners

import android.view.View
import app.coupon.detail2.CouponDetailView
import com.linecorp.linesdk.widget.LoginButton
import com.torlanix.main.WelcomeOfflineView
import com.torlanix.brivanor.v3.cardmanager.quanelor.VerifyCodeFragment
import navigation.ActivityFinisher

internal class SwitchClickListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> LoginButton.a(target as LoginButton, v)
            1 -> (target as WelcomeOfflineView).onClickCallback?.invoke()
            2 -> {
                val fragment = target as VerifyCodeFragment
                // The current step is hidden and the next is shown in the same click.
                fragment.binding.currentStepView.visibility = View.GONE
                fragment.binding.nextStepView.visibility = View.VISIBLE
            }
            else -> ActivityFinisher((target as CouponDetailView).context).finish()
        }
    }
}
