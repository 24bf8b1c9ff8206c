/*
 * When invoked, registers the fully qualified class name of MemberBindCardFragment in the given
 * NavRegistry, paired with MemberBindCardFragmentRoute2.
 */
package app.router.routes

import app.router.NavRegistry
import com.torlanix.brivanor.v3.cardmanager.MemberBindCardFragment

class MemberBindCardFragmentRoute : Function1<NavRegistry, Unit> {
    companion object {
        val instance = MemberBindCardFragmentRoute()
    }

    override fun invoke(registry: NavRegistry) {
        registry.register(MemberBindCardFragment::class.java.name, MemberBindCardFragmentRoute2)
    }
}
