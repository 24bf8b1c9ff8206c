/*
 * Function object that converts the held QuasaTraActivityArgs to a bundle through toBundle and
 * sets it on the ActivityInfoBuilder passed to invoke.
 */
package app.router.routes

import com.torlanix.base.router.args.QuasaTraActivityArgs
import app.router.ActivityInfoBuilder

public class QuasaTraActivityBundleUpdater(private val args: QuasaTraActivityArgs) : (ActivityInfoBuilder) -> Unit {
    override fun invoke(info: ActivityInfoBuilder) {
        val bundle = args.toBundle()
        info.setBundle(bundle)
    }
}
