package routing

/**
 * What a route opens: an activity, a fragment (in a container or a host activity), a complex
 * destination that navigates by itself, or nothing known under the key.
 */
enum class RouteType {
    ACTIVITY,
    FRAGMENT,
    COMPLEX,
    UNKNOWN,
}
