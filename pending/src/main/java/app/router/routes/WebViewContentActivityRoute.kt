package app.router.routes

import app.router.RouteDefinition
import com.torlanix.base.router.args.WebActivityArgs
import kotlin.reflect.KClass

/**
 * The key is a class path outside the args package, unlike the other keys here.
 */
@Suppress("UNCHECKED_CAST")
internal object WebViewContentActivityRoute : RouteDefinition {
        override fun getKey(): String =
            "com.torlanix.web.WebViewContentActivity"

    override fun getArgsClass(): KClass<out Any> = WebActivityArgs::class as KClass<out Any>

    override fun getInterceptors(): ArrayList<String> {
        return arrayListOf()
    }
}
