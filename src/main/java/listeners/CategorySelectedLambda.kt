/*
 * Handles a main-category pick: selects it in the view model, stores its id in savedState, then
 * sends an analytics select event carrying the category's name.
 */
package listeners

import analytics.AnalyticsTracker
import com.torlanix.px.telremex.PxTelreMexMainFragment
import resources.StringResources

/**
 * 處理類別選擇事件
 *
 * @property fragment PxTelreMexMainFragment
 */
class CategorySelectedLambda(
    private val fragment: PxTelreMexMainFragment,
) : (Int) -> Unit {
    override fun invoke(categoryId: Int) {
        fragment.viewModel.selectMainCategory(categoryId)
        fragment.savedState.putInt("com.torlanix.px.telremex.SelectedCategory", categoryId)

        // The name is looked up in the current categories list by id; if no entry matches, only
        // the select event is skipped, since selection and saving have already happened.
        val categorySelected =
            fragment.viewModel.categories.value.firstOrNull { it.categoryId == categoryId }

        if (categorySelected != null) {
            AnalyticsTracker.AnalyticsTrackerHolder.getInstance().sendSelectEvent(
                fragment.getString(StringResources.fa_sale_page_main_category),
                categoryId.toString(),
                categorySelected.name,
                fragment.getString(StringResources.fa_sale_page_category),
                null,
                null,
            )
        }
    }
}
