package app.span

import android.text.style.BulletSpan
import androidx.annotation.ColorInt
import androidx.annotation.Px

/**
 * A bullet in [color] of [bulletRadius] before the paragraph, with [gapWidth] between the bullet
 * and the text.
 */
class BulletPointSpan(@Px gapWidth: Int, @ColorInt color: Int, @Px bulletRadius: Int) :
    BulletSpan(gapWidth, color, bulletRadius)
