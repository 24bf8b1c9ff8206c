/*
 * Composable back icon tinted with the Springboard state's content color.
 */
package scan

import androidx.compose.runtime.Composable
import theme.Springboard

class NavIconLambda(private val state: Springboard) {
    @Composable
    operator fun invoke() {
        BackIcon(state.contentColor())
    }
}
