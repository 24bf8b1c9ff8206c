/*
 * Wraps a MemberCardManagerActivityArgs as an ActivityInfoBuilder step that, when invoked, stores
 * the args' bundle form on the builder.
 */
package app.router.routes

import app.router.ActivityInfoBuilder
import com.torlanix.base.router.args.MemberCardManagerActivityArgs

internal class MemberCardManagerBundleSetter(private val args: MemberCardManagerActivityArgs) : (ActivityInfoBuilder) -> Unit{
    override fun invoke(builder: ActivityInfoBuilder) {
        builder.setBundle(args.toBundle())
    }
}
