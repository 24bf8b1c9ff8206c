/*
 * Adapts a MainActivityArgs into an ActivityInfoBuilder step that sets the args' bundle on that
 * builder.
 */
package app.router.routes

import app.router.ActivityInfoBuilder
import com.torlanix.base.router.args.MainActivityArgs

internal class MainActivityBundleSetter(private val args: MainActivityArgs) : (ActivityInfoBuilder) -> Unit{
    override fun invoke(builder: ActivityInfoBuilder) {
        builder.setBundle(args.toBundle())
    }
}
