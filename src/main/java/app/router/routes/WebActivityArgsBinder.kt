package app.router.routes

import com.torlanix.base.router.args.WebActivityArgs
import app.router.ActivityInfoBuilder

/**
 * Copies its WebActivityArgs into an ActivityInfoBuilder by assigning args.toBundle() to the
 * builder's bundle on each invoke.
 */
class WebActivityArgsBinder(
    private val args: WebActivityArgs,
) : (ActivityInfoBuilder) -> Unit {
    override fun invoke(info: ActivityInfoBuilder) {
        info.bundle = args.toBundle()
    }
}
