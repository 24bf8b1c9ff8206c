package app.wallet.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import app.wallet.ui.ComposeDimensionHelper.pulseAnimationSpec

/**
 * Coroutine that animates the cursor blink.
 *
 * Snaps to full visibility, then animates to invisible with the
 * repeating pulse spec.
 *
 * @param cursorAnimatable Animatable for the cursor alpha.
 */
class CursorBlinkCoroutine(
    private val cursorAnimatable: Animatable<Float, AnimationVector1D>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(x: CoroutineScope) {
        // Snapping first makes every launch restart from fully visible.
        cursorAnimatable.snapTo(1f)
        // animateTo suspends until the animation ends or the coroutine is cancelled.
        cursorAnimatable.animateTo(0f, pulseAnimationSpec)
    }
}
