/*
 * Route definition keyed by a fixed string that is guarded by the login interceptor and carries
 * MemberCardManagerActivityArgs. The interceptor list is rebuilt on every read.
 */
package app.router.routes

import com.torlanix.base.router.LoginInterceptor
import com.torlanix.base.router.args.MemberCardManagerActivityArgs
import kotlin.reflect.KClass
import app.router.RouteDefinition

object MemberCardManagerRoute : RouteDefinition {
    override val key: String get() = "com.torlanix.base.router.args.MemberCardManagerActivity"
    override val interceptors: ArrayList<String> get() = arrayListOf(LoginInterceptor::class.java.name)
    override val argsClass: KClass<*> get() = MemberCardManagerActivityArgs::class
}
