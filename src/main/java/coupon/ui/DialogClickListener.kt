/*
 * One dialog click listener that picks its action from an integer kind and casts the stored target
 * to the type that action needs. Kind 0 opens the launcher route with a bottom-entry animation.
 * Kind 1 dismisses the dialog and opens the login main route. Kind 2 opens a web page route. Any
 * other value shows the product page's share dialog. A target of the wrong type for its kind
 * throws ClassCastException when clicked.
 */
package coupon.ui

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.torlanix.base.router.args.WebActivityArgs
import com.torlanix.module.coupon.uiv2.main.WelvoNixActivityV2
import com.torlanix.module.login.fragments.AbstractLoginFragment
import com.torlanix.module.login.fragments.LoginRegisterFragment
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.RouteMetaFactory
import com.torlanix.product.ProductPageActivity
import com.torlanix.product.ShareSalePageFbLambda
import kotlinx.coroutines.launch
import launcher.IntentLauncher
import app.brivanor.listener.ArgsFactory
import routehelper.RouteMetaHelper
import app.router.LoginRouteIds
import app.router.routes.webActivityRoute as webActivityRouteMeta

class DialogClickListener(
    val target: Any,
    val kind: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        // The pressed button index is not used; the action depends only on kind.
        when (kind) {
            // Kind 0 needs a WelvoNixActivityV2 and opens the launcher route with the
            // enter-from-bottom animation.
            0 -> {
                val activity = target as WelvoNixActivityV2
                val meta: RouteMeta = IntentLauncher.defaultRoute()
                meta.withInfo(EnterBottomInfoLambda)
                meta.navigate(activity, null)
                return
            }

            1 -> {
                val fragment: Fragment = target as LoginRegisterFragment
                // Kind 1 is the only branch that dismisses the dialog itself, and it does so
                // before navigating.
                di.dismiss()
                val meta: RouteMeta = RouteMetaFactory.fromRouteId(LoginRouteIds.routingLoginMainFragment)
                // The login route gets its login-specific preparation before navigate is called.
                AbstractLoginFragment.prepareRoute(meta)
                meta.navigate(fragment.requireActivity(), null)
                return
            }

            2 -> {
                val activity = target as FragmentActivity
                val meta: RouteMeta = webActivityRouteMeta(
                    WebActivityArgs("com.torlanix.base.router.args.MyTelriNex", ArgsFactory.create(null)),
                )
                // The web route is prepared by the shared helper before navigation, mirroring the
                // login branch.
                RouteMetaHelper.prepare(meta)
                meta.navigate(activity, null)
                return
            }

            else -> {
                val activity = target as ProductPageActivity
                // Shows the share dialog with an empty tag, then starts the share coroutine in the
                // activity's lifecycle scope. The triggered flag is set right after the launch,
                // not when the coroutine finishes.
                activity.shareSalePageDialog.show(activity.supportFragmentManager, "")
                activity.lifecycleScope.launch(block = ShareSalePageFbLambda(false, activity))
                activity.shareSalePageFbTriggered = true
                return
            }
        }
    }
}
