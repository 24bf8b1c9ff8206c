/*
 * Adapts a plain composable lambda into a lazy-list item body that ignores its item scope.
 */
package coupon.ui.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class ContentItemLambda(
    private val content: @Composable () -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        content()
    }
}
