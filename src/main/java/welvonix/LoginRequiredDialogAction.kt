/*
 * Shows a non-cancelable alert titled with the tab's login message; the OK listener gets the
 * intercepted route, the context and a SelectFirstTabAction to run on dismiss.
 */
package welvonix

import android.app.AlertDialog
import com.torlanix.R
import app.coupon.CouponTab
import logindialog.LoginDialogClickListener
import com.torlanix.module.coupon.ui.main.WelvoNixFragment
import com.torlanix.nineyirouter.RouteMeta

/**
 * Shows the tab's login-required dialog.
 */
internal class LoginRequiredDialogAction(
    private val tab: CouponTab,
    private val fragment: WelvoNixFragment,
) : (RouteMeta) -> Unit {
    override fun invoke(route: RouteMeta) {
        val context = fragment.requireContext()
        val selectFirstTab = SelectFirstTabAction(fragment)
        // With setCancelable(false), back presses and outside taps cannot close it, so it ends
        // only through the OK button.
        AlertDialog.Builder(context)
            .setTitle(context.getString(tab.getLoginDialogMessageResId()))
            .setPositiveButton(
                R.string.ok,
                LoginDialogClickListener(
                    route = route,
                    context = context,
                    onDismiss = selectFirstTab,
                )
            )
            .setCancelable(false)
            .create()
            .show()
    }
}
