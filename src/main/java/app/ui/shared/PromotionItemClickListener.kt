/*
 * Handles a promotion click by branching on the type code, which comes first in the constructor
 * here. For type 0, the target is a PromotionDiscountViewHolder and the payload is a
 * PromotionDiscountItem. It opens the plain promotion page, the store-only page or the promotion
 * engine page, using the item view's context. Any other type treats the target as a
 * CategoryController and the payload as a link string, opened as an external route with the
 * controller's context.
 */
package app.ui.shared

import android.view.View
import app.category.CategoryController
import app.tracking.TrackingManager
import app.routing.extras.ExternalLinkRoutes
import com.torlanix.data.model.promotion.discount.PromotionDiscountItem

class PromotionItemClickListener(
    private val type: Int,
    private val target: Any,
    private val payload: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val target = this.target as PromotionDiscountViewHolder
                val promotionItem = payload as PromotionDiscountItem

                // Clicks on the "more" group, or on promotions outside the promotion engine, open the plain promotion page
                with(target.binding) {
                    if (promotionMoreGroup.referencedIds.contains(view.id) || !promotionItem.isPromotionEngine()) {
                        TrackingManager.goToPromotionPage(target.itemView.context, promotionItem.promotionId, false)
                    } else {
                        // Engine promotions are further split into store-only ones and general
                        // engine pages.
                        if (promotionItem.isStoreOnlyPromotion()) {
                            TrackingManager.goToStoreOnlyPromotion(target.itemView.context, promotionItem.promotionId, null, false)
                        } else {
                            TrackingManager.goToPromotionEngine(target.itemView.context, promotionItem.promotionId, false)
                        }
                    }
                }
            }
            else -> {
                val target = this.target as CategoryController
                val payload = this.payload as String

                target.run {
                    // An empty link does nothing instead of starting a route.
                    if (payload.isNotEmpty()) {
                        ExternalLinkRoutes.createExternalLinkRoute(payload, false).start(context, null)
                    }
                }
            }
        }
    }
}
