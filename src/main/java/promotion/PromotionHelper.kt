package promotion

import com.torlanix.data.model.promotion.Promotion
import menu.CategoryMenuItem

/**
 * Marks the side menu's categories that have a running promotion: [handlePromotions] keeps the
 * promoted category ids and badges the rows already decorated; [decorate] badges a row whose
 * category is promoted.
 */
class PromotionHelper {
    private val promotedCategoryIds = HashSet<Int>()
    private val decorated = ArrayList<CategoryMenuItem>()

    fun decorate(menuItem: CategoryMenuItem) {
        decorated.add(menuItem)
        if (menuItem.category.id in promotedCategoryIds) menuItem.badge = BADGE
    }

    fun handlePromotions(promotions: List<Promotion>) {
        promotions.forEach { promotion -> promotion.categoryIds?.let { promotedCategoryIds.addAll(it) } }
        decorated.forEach { if (it.category.id in promotedCategoryIds) it.badge = BADGE }
    }

    private companion object {
        const val BADGE = "N"
    }
}
