/*
 * Route pairing ScanResultActivityArgs with the ScanResultActivity key; interceptors returns a new
 * empty list each time it is read.
 */
package app.router.routes

import com.torlanix.base.router.args.ScanResultActivityArgs
import app.router.RouteDefinition
import kotlin.reflect.KClass

public object ScanResultActivityRoute : RouteDefinition {
    override val routeClass: KClass<*> get() = ScanResultActivityArgs::class
    override val key: String get() = "com.torlanix.base.router.args.ScanResultActivity"
    override val interceptors: ArrayList<String> get() = arrayListOf()
}
