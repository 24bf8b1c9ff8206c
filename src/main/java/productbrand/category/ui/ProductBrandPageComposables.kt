/*
 * Exposes the shared spacer item so that grid builders reuse a single lambda instance.
 */
package productbrand.category.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

internal val spacerItem: @Composable LazyGridItemScope.() -> Unit = SpacerItemLambda.instance
