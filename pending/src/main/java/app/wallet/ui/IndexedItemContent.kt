package app.wallet.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout

/**
 * Item content for an indexed lazy list; each item is laid out by a measure policy
 * that depends on the item's index.
 */
class IndexedItemContent(
    private val items: List<Any?>,
    private val itemContent: @Composable (Int, Any?) -> Unit,
    private val scope: BoxWithConstraintsScope,
    private val keys: List<Any?>,
    private val expandedState: MutableState<Boolean>
) {
    /**
     * The measure policy gets the outer BoxWithConstraints scope, not the LazyItemScope parameter.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // A new policy is built on every call with this index, the keys and the expanded state. An
        // index outside items throws.
        Layout(
            content = { itemContent(index, items[index]) },
            modifier = Modifier,
            measurePolicy = IndexedItemMeasurePolicy(this.scope, index, keys, expandedState)
        )
    }
}
