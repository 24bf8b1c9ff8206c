/*
 * When applied to an ActivityInfoBuilder, it stores the scan result args as the builder's bundle
 * and replaces any earlier one.
 */
package app.router.routes

import app.router.ActivityInfoBuilder
import com.torlanix.base.router.args.ScanResultActivityArgs

class ScanResultArgsInit(
    private val args: ScanResultActivityArgs,
) : (ActivityInfoBuilder) -> Unit {
    override fun invoke(builder: ActivityInfoBuilder) {
        builder.bundle = args.toBundle()
    }
}
