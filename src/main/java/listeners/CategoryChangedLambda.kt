/*
 * Selects the picked sub-category in the view model, records its id in savedState and then shows
 * that sub-category on the fragment.
 */
package listeners

import com.torlanix.px.telremex.PxTelreMexMainFragment

/**
 * 處理類別修改事件
 *
 * @property fragment PxTelreMexMainFragment
 */
class CategoryChangedLambda(
    private val fragment: PxTelreMexMainFragment,
) : (Int) -> Unit {
    override fun invoke(itemId: Int) {
        fragment.apply {
            viewModel.selectSubCategory(itemId)
            savedState.putInt("com.torlanix.px.telremex.SelectedCategory", itemId)

            PxTelreMexMainFragment.showSubCategory(this, itemId)
        }
    }
}
