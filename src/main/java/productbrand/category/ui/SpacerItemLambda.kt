/*
 * Keeps one grid item lambda, created once with the object, that draws an empty spacer as tall as
 * the expanded and collapsed header heights combined.
 */
package productbrand.category.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object SpacerItemLambda {
    val instance: @Composable LazyGridItemScope.() -> Unit = {
        Spacer(
            Modifier
                .height(
                    (expandedHeaderHeight + collapsedHeaderHeight)
                )
        )
    }
}
