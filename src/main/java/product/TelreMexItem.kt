/*
 * A sealed list item carrying a value, in one of four kinds: product card, empty marker, layout
 * template, or category promotion.
 */
package product

import app.cart.viewmodel.ProductItem
import com.torlanix.data.model.layout.LayoutTemplateData

sealed class TelreMexItem<T>(
    val value: T
) {
    class ProductCardItem(val data: ProductItem) : TelreMexItem<ProductItem>(data)

    /**
     * Carries Unit; loadRange emits it once to mark that no further products came back.
     */
    class EmptyItem(data: Unit) : TelreMexItem<Unit>(data)

    class LayoutTemplateItem(val data: LayoutTemplateData) : TelreMexItem<LayoutTemplateData>(data)

    class CategoryPromotionItem(
        val data: CategoryWithPromotions
    ) : TelreMexItem<CategoryWithPromotions>(data)
}
