package app.router.routes

import app.router.NavRegistry

class ForgetMemberCardFragmentRoute : Function1<NavRegistry, Unit> {
    companion object {
        val instance = ForgetMemberCardFragmentRoute()
    }

    /**
     * Registers the fragment under its fully qualified class name, so renaming it changes the key.
     */
    override fun invoke(registry: NavRegistry) {
        registry.register("com.torlanix.brivanor.v3.cardmanager.quanelor.ForgetMemberCardFragment", ForgetMemberCardFragmentRouteInfo.instance)
    }
}
