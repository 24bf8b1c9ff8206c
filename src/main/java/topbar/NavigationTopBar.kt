package topbar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import compose.ComposeDimensions

/**
 * A page's top bar: the navigation icon (drawn in the icon font, tapped through [onClick]) and
 * the [title]. Called in the composer's own form; [changed] and [defaults] are not relied on.
 */
@Suppress("UNUSED_PARAMETER")
fun NavigationTopBar(
    modifier: Modifier,
    title: String,
    icon: String,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    (TopBarContent as ComposableLambda).invoke(TopBarInputs(modifier, title, icon, onClick), composer, 0)
}

private class TopBarInputs(val modifier: Modifier, val title: String, val icon: String, val onClick: () -> Unit)

private val TopBarContent: @Composable (TopBarInputs) -> Unit = { inputs ->
    Row(inputs.modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(inputs.icon, Modifier.clickable(onClick = inputs.onClick).padding(12.dp), fontFamily = ComposeDimensions.iconFont())
        Text(inputs.title, Modifier.padding(12.dp))
    }
}
