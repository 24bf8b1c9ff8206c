/*
 * Draws one row of a lazy navigation list. Level items become rows that carry their selection and
 * highlight state and an ItemClickAction. Fixed items become rows that are never marked selected
 * and that use ItemAltClickAction. Any other element draws nothing.
 */
package navigation.multilayer.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import navdata.NavigationTarget
import navdata.TrackingInfo
import navitem.NavigationListItem

class LazyItemsIndexedContent(
    private val items: List<*>,
    private val content: (NavigationTarget, TrackingInfo) -> Unit
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val item = items[index]
        if (item is NavigationListItem.LevelItem) {
            // Only level 2 sets this flag; every other level passes false for it.
            val isSecondLevel = item.level == 2
            val title = item.title
            val isSelected = item.isSelected
            val isHighlighted = item.isHighlighted
            NavigationItemRow(0, 4, composer, null, title, ItemClickAction(content, item), isSecondLevel, isSelected, isHighlighted)
            return
        }
        if (item is NavigationListItem.FixedItem) {
            val title = item.title
            val isHighlighted = item.isHighlighted
            // Fixed items always pass true for the flag and false for selected, so only their
            // highlight state varies.
            NavigationItemRow(3120, 4, composer, null, title, ItemAltClickAction(content, item), true, false, isHighlighted)
        }
    }
}
