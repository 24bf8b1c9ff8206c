/*
 * Route definition pairing the QuestionInsert key with QuestionInsertFragmentArgs; its only
 * interceptor is LoginInterceptor, listed by fully qualified class name.
 */
package app.router.routes

import com.torlanix.base.router.LoginInterceptor
import com.torlanix.base.router.args.QuestionInsertFragmentArgs
import app.router.RouteDefinition

object QuestionInsertRoute : RouteDefinition {
    override val key = "com.torlanix.base.router.args.QuestionInsert"

    override val routeClass = QuestionInsertFragmentArgs::class

    override val interceptors: ArrayList<String>
        get() = arrayListOf(
            LoginInterceptor::class.java.name,
        )
}
