package app.router.routes

import android.content.Context
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.airport.RouteInterceptor

/**
 * The pay-later declaration route's interceptor: hands the screen the index of
 * the checkout's pay-type row whose declaration opened it (no file says more); never takes over.
 */
class PayLaterDeclarationIndexInterceptor(private val index: Int) : RouteInterceptor {
    override fun intercept(context: Context, route: RouteMeta): Boolean {
        route.args.putInt(KEY_INDEX, index)
        return false
    }

    companion object {
        const val KEY_INDEX = "payTypeIndex"
    }
}
