package app.wallet.ui

import androidx.compose.ui.Modifier
import com.garravio.sdk.wallet.toolsSection

/**
 * Recomposes the tools section with the captured arguments.
 *
 * @param modifier Layout modifier to apply.
 * @param content Callback passed on to the tools section.
 */
class ComposableRecomposeAction(
    private val modifier: Modifier,
    private val content: (ToolSelection) -> Unit
) : @androidx.compose.runtime.Composable () -> Unit {
    /**
     * The modifier and callback were captured at construction, so every recomposition uses those
     * same values.
     */
    @androidx.compose.runtime.Composable
    override fun invoke() = toolsSection(modifier, content)
}
