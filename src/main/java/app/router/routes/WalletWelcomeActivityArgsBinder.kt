package app.router.routes

import com.torlanix.base.router.args.WalletWelcomeActivityArgs
import app.router.ActivityInfoBuilder

/**
 * Function object holding WalletWelcomeActivityArgs; each invoke assigns the given
 * ActivityInfoBuilder's bundle from toBundle, replacing what was there.
 */
class WalletWelcomeActivityArgsBinder(
    private val args: WalletWelcomeActivityArgs,
) : (ActivityInfoBuilder) -> Unit {
    override fun invoke(info: ActivityInfoBuilder) {
        info.bundle = args.toBundle()
    }
}
