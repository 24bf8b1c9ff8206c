package app.router.routes

import com.torlanix.base.router.args.ContentRedirectActivityArgs
import ii.RouteDefinition
import kotlin.reflect.KClass

/**
 * The key names ContentFragmentHolderActivity, not a class under the args package.
 */
public object ContentRedirectActivityRoute : RouteDefinition {
    override fun getRouteClass(): KClass<*> = ContentRedirectActivityArgs::class
    override fun getKey(): String = "com.torlanix.ContentFragmentHolderActivity"
    override fun getInterceptors(): ArrayList<String> = arrayListOf()
}
