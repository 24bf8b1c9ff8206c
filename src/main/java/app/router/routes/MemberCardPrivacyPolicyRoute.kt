/*
 * Route definition keyed by a fixed string that takes MemberCardPrivacyPolicyArgs and lists only
 * the login interceptor by class name. A new list is returned on each access.
 */
package app.router.routes

import com.torlanix.base.router.LoginInterceptor
import com.torlanix.base.router.args.MemberCardPrivacyPolicyArgs
import kotlin.reflect.KClass
import app.router.RouteDefinition

object MemberCardPrivacyPolicyRoute : RouteDefinition {
    override val key: String get() = "com.torlanix.base.router.args.MemberCardPrivacyPolicy"
    override val interceptors: ArrayList<String> get() = arrayListOf(
        LoginInterceptor::class.java.name,
    )
    override val argsClass: KClass<*> get() = MemberCardPrivacyPolicyArgs::class
}
