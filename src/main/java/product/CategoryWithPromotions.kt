package product

import promotion.CategoryPromotion

/** A category's promotions, shown as one banner row at the list's top. */
class CategoryWithPromotions(val categoryId: Int, val categoryPromotions: List<CategoryPromotion>) {
    val title: String get() = categoryPromotions.firstOrNull()?.title.orEmpty()
    val promotions: List<CategoryPromotion> get() = categoryPromotions
}
