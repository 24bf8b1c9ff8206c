package app.router.routes

import app.router.ActivityInfoBuilder

/** Route arguments: show the route's fragment in the current activity's [containerId] view. */
class FragmentContainerArgs(private val containerId: Int) : (ActivityInfoBuilder) -> Unit {
    override fun invoke(info: ActivityInfoBuilder) {
        info.fragment { it.containerId = containerId }
    }
}
