/*
 * Draws the wrapped content, then overlays a vertical line along the right edge. The line's
 * opacity follows the Animatable progress value, so it fades in as progress rises toward 1.
 */
package app.wallet.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp

private class AnimatedLineDrawer(
    private val progress: Animatable<Float, AnimationVector1D>,
    private val strokeWidth: Dp,
    private val color: SolidColor
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        // Progress is clamped to 0..1 for use as alpha. At 0 the line is skipped and only the
        // content shows.
        val currentProgress = progress.value.coerceIn(0f, 1f)
        if (currentProgress == 0f) return
        scope.drawLine(
            brush = color,
            start = Offset(scope.size.width, 0f),
            end = Offset(scope.size.width, scope.size.height),
            strokeWidth = with(scope) { strokeWidth.toPx() },
            alpha = currentProgress
        )
    }
}
