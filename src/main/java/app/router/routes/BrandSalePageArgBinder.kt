/*
 * Function object that, when invoked, writes its BrandSalePageArg into an ActivityInfoBuilder's
 * bundle through toBundle.
 */
package app.router.routes

import com.torlanix.base.router.args.brands.BrandSalePageArg
import app.router.ActivityInfoBuilder

class BrandSalePageArgBinder(
    private val args: BrandSalePageArg,
) : (ActivityInfoBuilder) -> Unit {
    override fun invoke(info: ActivityInfoBuilder) {
        info.bundle = args.toBundle()
    }
}
