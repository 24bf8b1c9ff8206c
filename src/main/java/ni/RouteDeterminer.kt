package ni

/**
 * The login module's name for the router engine's resolver of outside targets (URLs, push
 * messages) to routes.
 */
typealias RouteDeterminer<T> = app.router.interceptor.RouteInterceptor<T>
