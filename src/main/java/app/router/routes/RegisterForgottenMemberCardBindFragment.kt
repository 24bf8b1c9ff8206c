package app.router.routes

import app.router.NavRegistry

internal object RegisterForgottenMemberCardBindFragment : (NavRegistry) -> Unit {
    /**
     * The binding key is the class name, while the route's own key is a fixed string.
     */
    override fun invoke(registry: NavRegistry) {
            registry.bind("com.torlanix.brivanor.v3.cardmanager.quanelor.ForgottenMemberCardBindFragment", ForgottenMemberCardBindRoute)
    }

}
