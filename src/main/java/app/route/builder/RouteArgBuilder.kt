/*
 * Mutable fields that NavRegistry.loadEntry fills before building each RouteArgument.
 */
package app.route.builder

class RouteArgBuilder (packageName: String) {
    var type: String? = null
    var nullable: Boolean = false
    var defaultValue: String? = null
    var name: String? = null
}
