package navigation.multilayer.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import display.DisplaySettings

/** The colours the rows of the multilayer side menu draw with. */
val LocalDisplaySettings = staticCompositionLocalOf { DisplaySettings.current() }

/**
 * One row of a layer: [title], tapped through [onClick]. A leaf row (an entry) has no arrow; a
 * section row shows one. The selected row has the highlight background; a highlighted row is bold.
 * Called in the composer's own form (as the lazy list's item content calls it): [changed] and
 * [defaults] are the caller's masks and are not relied on (the row always compares its inputs).
 */
@Suppress("UNUSED_PARAMETER")
fun NavigationItemRow(
    changed: Int,
    defaults: Int,
    composer: Composer,
    modifier: Modifier?,
    title: String,
    onClick: () -> Unit,
    isLeaf: Boolean,
    isSelected: Boolean,
    isHighlighted: Boolean,
) {
    // A @Composable lambda is a ComposableLambda; its one-input form takes the composer after it.
    (RowContent as ComposableLambda)
        .invoke(RowInputs(modifier ?: Modifier, title, onClick, isLeaf, isSelected, isHighlighted), composer, 0)
}

/** What a row is drawn from. */
private data class RowInputs(
    val modifier: Modifier,
    val title: String,
    val onClick: () -> Unit,
    val isLeaf: Boolean,
    val isSelected: Boolean,
    val isHighlighted: Boolean,
)

private val RowContent: @Composable (RowInputs) -> Unit =
    { (modifier, title, onClick, isLeaf, isSelected, isHighlighted) ->
        val settings = LocalDisplaySettings.current
        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(Color(if (isSelected) settings.highlight else settings.background))
                .clickable(onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            BasicText(
                text = title,
                modifier = Modifier.weight(1f),
                style = TextStyle(
                    color = Color(if (isLeaf) settings.itemText else settings.sectionText),
                    fontSize = 15.sp,
                    fontWeight = if (isHighlighted || isSelected) FontWeight.Bold else FontWeight.Normal,
                ),
            )
            if (!isLeaf) {
                BasicText(text = "›", style = TextStyle(color = Color(settings.sectionText), fontSize = 15.sp))
            }
        }
    }
