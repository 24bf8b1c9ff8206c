package app.router.routes

import com.torlanix.base.router.LoginInterceptor
import com.torlanix.base.router.args.RewardPointTabFragmentArgs
import ii.RouteDefinition
import kotlin.reflect.KClass

/**
 * Requires login via LoginInterceptor, so only logged-in users reach the reward point tab.
 */
public object RewardPointTabFragmentRoute : RouteDefinition {
    /**
     * Uses the argument class as the route class, which binds typed RewardPointTabFragmentArgs.
     */
    override fun getRouteClass(): KClass<*> = RewardPointTabFragmentArgs::class
    override fun getKey(): String = "com.torlanix.base.router.args.RewardPointTabFragment"
    override fun getInterceptors(): ArrayList<String> = arrayListOf(LoginInterceptor::class.java.name)
}
