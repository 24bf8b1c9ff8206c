/*
 * When applied to an ActivityInfoBuilder, it stores the spec chart args as the builder's bundle
 * and replaces any previous bundle value.
 */
package app.router.routes

import app.router.ActivityInfoBuilder
import com.torlanix.base.router.args.ProductSpecChartWebActivityArgs

class ProductSpecChartWebArgsInit(
    private val args: ProductSpecChartWebActivityArgs,
) : (ActivityInfoBuilder) -> Unit {
    override fun invoke(builder: ActivityInfoBuilder) {
        builder.bundle = args.toBundle()
    }
}
