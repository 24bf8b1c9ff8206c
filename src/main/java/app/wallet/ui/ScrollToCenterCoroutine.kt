/*
 * Animates the list to index, negating offsetState so the item ends that many pixels past the
 * viewport start, e.g. 120 leaves it 120px in.
 */
package app.wallet.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

final class ScrollToCenterCoroutine(
    private val listState: LazyListState,
    private val index: Int,
    private val offsetState: MutableState<Int>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listState.animateScrollToItem(index, -offsetState.value)
    }
}
