/*
 * Route definition pairing a string key with AddressBookWebFragmentArgs and one interceptor,
 * LoginInterceptor.
 */
package app.router.routes

import com.torlanix.base.router.LoginInterceptor
import com.torlanix.base.router.args.AddressBookWebFragmentArgs
import app.router.RouteDefinition

object AddressBookWebFragmentRoute : RouteDefinition {
    override val key = "com.torlanix.base.router.args.AddressBookWebFragment"

    override val routeClass = AddressBookWebFragmentArgs::class

    /**
     * Each read builds a fresh list, so a caller's edits to it never persist.
     */
    override val interceptors: ArrayList<String>
        get() = arrayListOf(
            LoginInterceptor::class.java.name,
        )
}
