/*
 * Registers MemberLoyaltyPointRoute in the NavRegistry, keyed by the activity's JVM class name,
 * even though that route's argument class is FragmentRouteTarget.
 */
package app.router.routes

import app.router.NavRegistry
import com.torlanix.brivanor.v2.loyaltypoint.MemberLoyaltyPointActivity

object MemberLoyaltyPointActivityRegistration : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
        registry.register(MemberLoyaltyPointActivity::class.java.name, MemberLoyaltyPointRoute)
    }
}
