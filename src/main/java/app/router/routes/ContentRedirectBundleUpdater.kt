/*
 * Function object that converts the stored ContentRedirectActivityArgs to a bundle with toBundle
 * and sets it on the ActivityInfoBuilder passed to invoke.
 */
package app.router.routes

import com.torlanix.base.router.args.ContentRedirectActivityArgs
import app.router.ActivityInfoBuilder

public class ContentRedirectBundleUpdater(private val args: ContentRedirectActivityArgs) : (ActivityInfoBuilder) -> Unit {
    override fun invoke(info: ActivityInfoBuilder) {
        val bundle = args.toBundle()
        info.setBundle(bundle)
    }
}
