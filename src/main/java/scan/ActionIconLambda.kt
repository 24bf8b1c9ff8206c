/*
 * Composable action icon that draws ConfirmIcon in the Springboard state's content color.
 */
package scan

import androidx.compose.runtime.Composable
import theme.Springboard

class ActionIconLambda(private val state: Springboard) {
    @Composable
    operator fun invoke() {
        ConfirmIcon(state.contentColor())
    }
}
