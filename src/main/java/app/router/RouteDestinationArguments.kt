/*
 * Function object that returns the destination's arguments Bundle. It throws IllegalStateException
 * when the arguments are null.
 */
package app.router

import android.os.Bundle

/**
 * 获取 [RouteDestination] 的参数，参数为空时抛出异常。
 */
class RouteDestinationArguments(val destination: RouteDestination) : () -> Bundle {
    override fun invoke(): Bundle {
        return destination.arguments
                ?: throw IllegalStateException("Destination $destination has null arguments")
    }
}
