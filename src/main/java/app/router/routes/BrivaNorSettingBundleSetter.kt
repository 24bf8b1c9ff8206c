/*
 * Wraps a BrivaNorSettingActivityArgs as an ActivityInfoBuilder step that, when invoked, sets the
 * args' bundle form on that builder.
 */
package app.router.routes

import app.router.ActivityInfoBuilder
import com.torlanix.base.router.args.BrivaNorSettingActivityArgs

internal class BrivaNorSettingBundleSetter(private val args: BrivaNorSettingActivityArgs) : (ActivityInfoBuilder) -> Unit{
    override fun invoke(builder: ActivityInfoBuilder) {
        builder.setBundle(args.toBundle())
    }
}
