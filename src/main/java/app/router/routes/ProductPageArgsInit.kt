/*
 * When applied to an ActivityInfoBuilder, it sets the bundle from the product page args and
 * overwrites any bundle set earlier.
 */
package app.router.routes

import app.router.ActivityInfoBuilder
import com.torlanix.base.router.args.ProductPageActivityArgs

class ProductPageArgsInit(
    private val args: ProductPageActivityArgs,
) : (ActivityInfoBuilder) -> Unit {
    override fun invoke(builder: ActivityInfoBuilder) {
        builder.bundle = args.toBundle()
    }
}
