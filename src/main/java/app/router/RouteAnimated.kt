package app.router

/**
 * A [RouteDefinition] whose activity opens with its own transition animations (anim resources).
 */
interface RouteAnimated {
    val enterAnimation: Int

    val exitAnimation: Int
}
