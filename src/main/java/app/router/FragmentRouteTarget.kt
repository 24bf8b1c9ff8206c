package app.router

/**
 * Stands as the arguments class of a [RouteDefinition] whose target takes no typed arguments.
 */
class FragmentRouteTarget
