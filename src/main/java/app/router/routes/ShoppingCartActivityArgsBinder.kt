package app.router.routes

import com.torlanix.base.router.args.ShoppingCartActivityArgs
import app.router.ActivityInfoBuilder

/**
 * Function object that, when invoked, assigns the bundle that toBundle builds from its
 * ShoppingCartActivityArgs to the given ActivityInfoBuilder.
 */
class ShoppingCartActivityArgsBinder(
    private val args: ShoppingCartActivityArgs,
) : (ActivityInfoBuilder) -> Unit {
    override fun invoke(info: ActivityInfoBuilder) {
        info.bundle = args.toBundle()
    }
}
