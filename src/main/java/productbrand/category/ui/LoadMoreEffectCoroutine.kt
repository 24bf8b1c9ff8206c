/*
 * Suspend block that reads hasMore at the moment it runs and calls onLoadMore once only if that
 * value is true.
 */
package productbrand.category.ui

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

internal class LoadMoreEffectCoroutine(
    private val onLoadMore: () -> Unit,
    private val hasMore: State<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (hasMore.value) {
            onLoadMore.invoke()
        }
    }
}
