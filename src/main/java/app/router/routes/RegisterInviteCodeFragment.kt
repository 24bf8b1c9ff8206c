/*
 * When invoked, binds InviteCodeFragment's class name to InviteCodeFragmentRoute in the given
 * NavRegistry.
 */
package app.router.routes

import app.router.NavRegistry
import com.torlanix.invitecode.InviteCodeFragment

internal object RegisterInviteCodeFragment : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
            registry.bind(InviteCodeFragment::class.java.name, InviteCodeFragmentRoute)
    }

}
