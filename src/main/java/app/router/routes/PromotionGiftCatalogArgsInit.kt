/*
 * When applied to an ActivityInfoBuilder, it sets the bundle from the single gift catalog argument
 * and overwrites any earlier bundle.
 */
package app.router.routes

import app.router.ActivityInfoBuilder
import com.torlanix.base.router.args.PromotionGiftCatalogArg

class PromotionGiftCatalogArgsInit(
    private val arg: PromotionGiftCatalogArg,
) : (ActivityInfoBuilder) -> Unit {
    override fun invoke(builder: ActivityInfoBuilder) {
        builder.bundle = arg.toBundle()
    }
}
