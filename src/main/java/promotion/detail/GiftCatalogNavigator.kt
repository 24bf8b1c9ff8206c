/*
 * Function object that, given a promotion tag, opens the gift catalog. It packs the promotion and
 * the tag into a PromotionGiftCatalogArg, finds the route by its string key, attaches the args,
 * and routes from the gift item view's context with no callback.
 */
package promotion.detail

import app.router.routes.PromotionGiftCatalogArgsInit
import com.torlanix.base.router.args.PromotionGiftCatalogArg
import com.torlanix.data.model.promotion.v3.PromotionEngineDetailData
import com.torlanix.nineyirouter.RouteFinder

class GiftCatalogNavigator(
    private val promotionData: PromotionEngineDetailData,
    private val giftItemView: PromotionGiftItemView
) : (String) -> Unit {
    override fun invoke(promotionTag: String) {
        val arg = PromotionGiftCatalogArg(promotionData, promotionTag)
        val routeMeta = RouteFinder.find("com.torlanix.base.router.args.PromotionGiftCatalogActivity")
        routeMeta.configureArgs(PromotionGiftCatalogArgsInit(arg))
        routeMeta.routeWithCallback(giftItemView.context, null)
    }
}
