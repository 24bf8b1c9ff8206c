/*
 * Route pairing RewardPointTabFragmentArgs with its key. Because interceptors is a getter, every
 * read builds a new ArrayList holding LoginInterceptor's Java class name.
 */
package app.router.routes

import com.torlanix.base.router.LoginInterceptor
import com.torlanix.base.router.args.RewardPointTabFragmentArgs
import app.router.RouteDefinition
import kotlin.reflect.KClass

public object RewardPointTabFragmentRoute : RouteDefinition {
    override val routeClass: KClass<*> get() = RewardPointTabFragmentArgs::class
    override val key: String get() = "com.torlanix.base.router.args.RewardPointTabFragment"
    override val interceptors: ArrayList<String> get() = arrayListOf(LoginInterceptor::class.java.name)
}
