/*
 * Writes the index of each CategoryIndex event under the selected-category key in the fragment's
 * savedState, changing nothing else.
 */
package listeners

import com.torlanix.px.telremex.PxTelreMexMainFragment

/**
 * 連接事件儲存類別索引
 *
 * @property fragment PxTelreMexMainFragment
 */
class CategoryIndexSaveLambda(
    private val fragment: PxTelreMexMainFragment,
) : (CategoryIndex) -> Unit {
    override fun invoke(categoryIndex: CategoryIndex) {
        fragment.savedState.putInt("com.torlanix.px.telremex.SelectedCategory", categoryIndex.index)
    }
}
