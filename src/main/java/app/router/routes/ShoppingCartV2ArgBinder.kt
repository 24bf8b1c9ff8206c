package app.router.routes

import com.torlanix.base.router.args.ShoppingCartV2Arg
import app.router.ActivityInfoBuilder

/**
 * When invoked with an ActivityInfoBuilder, sets that builder's bundle to the toBundle result of
 * its ShoppingCartV2Arg.
 */
class ShoppingCartV2ArgBinder(
    private val args: ShoppingCartV2Arg,
) : (ActivityInfoBuilder) -> Unit {
    override fun invoke(info: ActivityInfoBuilder) {
        info.bundle = args.toBundle()
    }
}
