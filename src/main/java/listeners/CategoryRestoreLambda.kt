/*
 * Re-applies the view model's saved category id with the same three steps a sub-category change
 * takes; the event's own contents are not read.
 */
package listeners

import com.torlanix.px.telremex.PxTelreMexMainFragment

/**
 * 處理事件還原
 *
 * @property fragment PxTelreMexMainFragment
 */
class CategoryRestoreLambda(
    private val fragment: PxTelreMexMainFragment,
) : (CategoryRestoreEvent) -> Unit {
    override fun invoke(categoryIndex: CategoryRestoreEvent) {
        fragment.apply {
            // A null saved id ends the chain, so nothing is selected or stored.
            viewModel.savedCategoryId()?.toInt()?.let {
                viewModel.selectSubCategory(it)
                savedState.putInt("com.torlanix.px.telremex.SelectedCategory", it)

                PxTelreMexMainFragment.showSubCategory(this, it)
            }
        }
    }
}
