/*
 * When called, navigates to the verify-code fragment through the router. The route is built from
 * its class name, registered with the content_frame id, set up by VerifyCodeRouteConfigurer's
 * shared instance, and started from the fragment's context.
 */
package quanelor

import com.torlanix.brivanor.v3.cardmanager.quanelor.ForgetMemberCardFragment
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.Router
import com.torlanix.R.id as IdRes
import app.router.routes.MyLocationBooksFragmentTypeSetterRegistrar

internal class VerifyCodeNavigator(
    private val fragment: ForgetMemberCardFragment,
) : (StabilityHolderN) -> Unit {
    override fun invoke(config: StabilityHolderN) {
        val meta: RouteMeta =
            Router.build("com.torlanix.base.router.args.ForgetMemberCardVerifyCodeFragment")
        meta.withInfo(MyLocationBooksFragmentTypeSetterRegistrar(IdRes.content_frame))
        meta.withInfo(VerifyCodeRouteConfigurer.instance)
        meta.navigate(fragment.context, null)
    }
}
