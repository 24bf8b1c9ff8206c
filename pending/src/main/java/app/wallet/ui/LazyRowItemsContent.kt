/*
 * Declares a lazy row with one item per list entry, each drawn by IndexedItemContent, which gets
 * the entries, the per-item content, the box scope and the shared index state.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance

final class LazyRowItemsContent(
    private val items: List<Any?>,
    private val itemContent: @Composable (Int, Any?) -> Unit,
    private val scope: BoxWithConstraintsScope,
    private val indexState: MutableState<Int>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // No stable key is given, so items are identified by position; Instalment(items) supplies
        // the content type for each index.
        lazyListScope.items(
            items.size,
            null,
            Instalment(items),
            composableLambdaInstance(
                -1091073711,
                true,
                IndexedItemContent(items, itemContent, scope, items, indexState)
            ) as @Composable LazyItemScope.(Int) -> Unit
        )
    }
}
