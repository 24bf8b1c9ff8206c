package logindialog

import android.content.Context
import android.content.DialogInterface
import com.torlanix.base.router.LoginInterceptor
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.Router

/** OK of a login-required dialog: opens the login page, then runs [onDismiss] with the route. */
class LoginDialogClickListener(
    private val route: RouteMeta,
    private val context: Context,
    private val onDismiss: (RouteMeta) -> Unit,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        Router.build(LoginInterceptor.LOGIN_PAGE_KEY).routeWithCallback(context, null)
        onDismiss(route)
    }
}
