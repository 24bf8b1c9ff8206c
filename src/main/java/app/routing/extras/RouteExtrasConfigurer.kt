package app.routing.extras

import app.router.ActivityInfoBuilder

/** Sets the page index and page size on the activity described by an [ActivityInfoBuilder]. */
class RouteExtrasConfigurer(
    private val pageIndex: Int,
    private val pageSize: Int,
) : (ActivityInfoBuilder) -> Unit {
    override fun invoke(builder: ActivityInfoBuilder) {
        builder.activity {
            // The qualified this is needed because the builder block has its own pageIndex and
            // pageSize, which would otherwise shadow these fields.
            pageIndex = this@RouteExtrasConfigurer.pageIndex
            pageSize = this@RouteExtrasConfigurer.pageSize
        }
    }
}
