package app.router

import android.os.Bundle
import com.torlanix.nineyirouter.routeargs.NyRouterType
import com.torlanix.nineyirouter.routeargs.RouteArgument

/**
 * Puts an optional argument's default (or null) into the route extras, before the caller's own
 * arguments are merged over it.
 */
class ArgumentPutIn(private val argument: RouteArgument) : (ActivityInfoBuilder) -> Unit {
    override fun invoke(builder: ActivityInfoBuilder) {
        val bundle = builder.bundle ?: Bundle().also { builder.bundle = it }
        if (bundle.containsKey(argument.name)) return
        val type = NyRouterType.fromArgType(argument.type, argument.module)
        val default = argument.defaultValue
        if (default == null || default == "@null") {
            type.putNull(bundle, argument.name)
        } else {
            type.put(bundle, argument.name, type.parse(default))
        }
    }
}
