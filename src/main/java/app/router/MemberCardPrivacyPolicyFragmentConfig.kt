package app.router

import app.router.RouteXmlLoader.RouteLaunchMode
import com.torlanix.nineyirouter.routeargs.RouteArgument
import routing.RouteType

/**
 * One route table entry: the target class name, its kind, the launcher class of a complex route,
 * the launch mode, the interceptors (class names), the declared arguments, and setup steps applied
 * to every route built from it.
 */
class MemberCardPrivacyPolicyFragmentConfig {
    var name: String? = null
    var launcherClass: String? = null
    var launchMode: RouteLaunchMode = RouteLaunchMode.Default
    var type: RouteType? = null

    /** The resource package of the module that declared the route. */
    var module: String? = null

    var info: ActivityInfoBuilder = ActivityInfoBuilder()

    val interceptors: MutableList<String> = ArrayList()

    val arguments: MutableList<RouteArgument> = ArrayList()

    val infoSteps: MutableList<(ActivityInfoBuilder) -> Unit> = ArrayList()

    fun withInfo(step: (ActivityInfoBuilder) -> Unit) {
        infoSteps.add(step)
    }
}
