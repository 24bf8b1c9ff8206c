package app.router.routes

import com.torlanix.base.router.LoginInterceptor
import com.torlanix.base.router.args.CateringReservationDetailArgs
import ii.RouteDefinition
import kotlin.reflect.KClass

/**
 * Requires login through LoginInterceptor, and takes CateringReservationDetailArgs as its typed
 * arguments.
 */
public object CateringReservationDetailRoute : RouteDefinition {
    override fun getRouteClass(): KClass<*> = CateringReservationDetailArgs::class
    override fun getKey(): String = "com.torlanix.base.router.args.CateringReservationDetail"
    override fun getInterceptors(): ArrayList<String> = arrayListOf(LoginInterceptor::class.java.name)
}
