/*
 * Registration step: it binds ForgottenMemberCardBindFragment's class name to
 * ForgottenMemberCardBindRoute in the NavRegistry passed to invoke.
 */
package app.router.routes

import app.router.NavRegistry
import com.torlanix.brivanor.v3.cardmanager.quanelor.ForgottenMemberCardBindFragment

internal object RegisterForgottenMemberCardBindFragment : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
            registry.bind(ForgottenMemberCardBindFragment::class.java.name, ForgottenMemberCardBindRoute)
    }

}
