/*
 * Handles a dialog button press in one of two ways chosen by type. Type 0 treats target as the
 * login password fragment: it dismisses the dialog, registers the main login route with
 * AbstractLoginFragment and navigates there. Any other value treats target as an Activity and
 * finishes it. target must match type, or the cast throws ClassCastException.
 */
package login.password.ui

import android.app.Activity
import android.content.DialogInterface
import app.router.LoginRouteIds
import com.torlanix.module.login.fragments.AbstractLoginFragment
import com.torlanix.module.login.password.LoginPasswordFragment
import com.torlanix.nineyirouter.RouteMetaFactory

class DialogClickListener(val target: Any, val type: Int): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (type) {
            0 -> {
                target as LoginPasswordFragment
                dialog.dismiss()
                val routeMeta = RouteMetaFactory.Builder.create(LoginRouteIds.routingLoginMainFragment)
                AbstractLoginFragment.setLoginRouteMeta(routeMeta)
                routeMeta.navigate(target.activity, null)
            }
            else -> {
                target as Activity
                target.finish()
            }
        }
    }
}
