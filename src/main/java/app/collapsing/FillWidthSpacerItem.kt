package app.collapsing

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.Composable

// Full-width grid item that only takes up vertical space.
internal fun FillWidthSpacerItem(height: Dp): @Composable LazyGridItemScope.() -> Unit = {
    Spacer(Modifier.fillMaxWidth().height(height))
}
