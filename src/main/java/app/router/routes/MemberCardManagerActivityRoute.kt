/*
 * When invoked, registers the fully qualified class name of MemberCardManagerActivity in the given
 * NavRegistry, paired with MemberCardManagerRoute.
 */
package app.router.routes

import app.router.NavRegistry
import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerActivity

class MemberCardManagerActivityRoute : Function1<NavRegistry, Unit> {
    companion object {
        val instance = MemberCardManagerActivityRoute()
    }

    override fun invoke(registry: NavRegistry) {
        registry.register(MemberCardManagerActivity::class.java.name, MemberCardManagerRoute)
    }
}
