package app.router.routes

import com.torlanix.brivanor.v2.loyaltypoint.MemberLoyaltyPointActivity
import navigation.NavRegistry

/**
 * Registers MemberLoyaltyPointActivity by class name against the login-gated
 * MemberLoyaltyPointRoute.
 */
object MemberLoyaltyPointActivityRegistration : (NavRegistry) -> Unit {
    override fun invoke(registry: NavRegistry) {
        registry.register(MemberLoyaltyPointActivity::class.java.name, MemberLoyaltyPointRoute)
    }
}
