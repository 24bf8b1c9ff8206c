package app.router.routes

import app.router.NavRegistry

/**
 * Registers MemberLoyaltyPointActivity by class name against the login-gated
 * MemberLoyaltyPointRoute.
 */
object MemberLoyaltyPointActivityRegistration : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
        registry.register("com.torlanix.brivanor.v2.loyaltypoint.MemberLoyaltyPointActivity", MemberLoyaltyPointRoute)
    }
}
