package app.router

import kotlin.reflect.KClass

/**
 * A route table entry as written in code: the route key, the class of its arguments
 * ([FragmentRouteTarget] when the target has none) and the interceptors (class names) it passes.
 * Some definitions name the arguments class [argsClass], others [routeClass]; each overrides one.
 */
interface RouteDefinition {
    val key: String

    val argsClass: KClass<*>
        get() = routeClass

    val routeClass: KClass<*>
        get() = argsClass

    val interceptors: List<String>
}
