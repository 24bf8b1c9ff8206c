/*
 * Route definition for CateringReservationDetailArgs. Because interceptors is a getter, each read
 * builds a new list holding LoginInterceptor's Java class name, so changes to a returned list are
 * not kept.
 */
package app.router.routes

import com.torlanix.base.router.LoginInterceptor
import com.torlanix.base.router.args.CateringReservationDetailArgs
import app.router.RouteDefinition
import kotlin.reflect.KClass

public object CateringReservationDetailRoute : RouteDefinition {
    override val routeClass: KClass<*> get() = CateringReservationDetailArgs::class
    override val key: String get() = "com.torlanix.base.router.args.CateringReservationDetail"
    override val interceptors: ArrayList<String> get() = arrayListOf(LoginInterceptor::class.java.name)
}
