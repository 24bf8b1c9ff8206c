/*
 * Builds a ProductCardBinder presenter for a card, using that card's own context.
 */
package recommend.ui

import productcard.BindableView
import product.ui.ProductCardBinder

val ProductCardObserverFactory: (RecommendProductCardView) -> BindableView = { contentView ->
    ProductCardBinder(context = contentView.context, view = contentView)
}
