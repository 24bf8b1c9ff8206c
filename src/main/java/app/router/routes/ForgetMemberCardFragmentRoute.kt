/*
 * Invoking registers the fully qualified class name of ForgetMemberCardFragment with the
 * NavRegistry, paired with the shared ForgetMemberCardFragmentRouteInfo, whose interceptors name
 * LoginInterceptor.
 */
package app.router.routes

import app.router.NavRegistry
import com.torlanix.brivanor.v3.cardmanager.quanelor.ForgetMemberCardFragment

class ForgetMemberCardFragmentRoute : Function1<NavRegistry, Unit> {
    companion object {
        val instance = ForgetMemberCardFragmentRoute()
    }

    override fun invoke(registry: NavRegistry) {
        registry.register(ForgetMemberCardFragment::class.java.name, ForgetMemberCardFragmentRouteInfo.instance)
    }
}
