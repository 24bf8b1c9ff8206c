/*
 * Registration step that binds VerifyCodeFragment's class name to the shared
 * ForgetMemberCardVerifyCodeFragmentRouteInfo.instance in the NavRegistry.
 */
package app.router.routes

import app.router.NavRegistry
import com.torlanix.brivanor.v3.cardmanager.quanelor.VerifyCodeFragment

internal object RegisterVerifyCodeFragment : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
            registry.bind(VerifyCodeFragment::class.java.name, ForgetMemberCardVerifyCodeFragmentRouteInfo.instance)
    }

}
