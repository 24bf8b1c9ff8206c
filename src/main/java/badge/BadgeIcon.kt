package badge

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

/**
 * The hamburger icon [bitmap] with a dot at its top right corner while [isVisible] (new
 * notifications). The dot is filled with [paint] and outlined with [strokePaint].
 */
class BadgeIcon : Drawable() {
    /** Whether the dot shows (named apart from Drawable's own visibility on the JVM). */
    @get:JvmName("isBadgeVisible")
    @set:JvmName("setBadgeVisible")
    var isVisible: Boolean = false
        set(value) {
            field = value
            invalidateSelf()
        }
    var bitmap: Bitmap? = null
    var bitmapPaint: Paint = Paint()
    var actualBounds: Rect = Rect()
    var paint: Paint = Paint()
    var strokePaint: Paint = Paint()

    override fun draw(canvas: Canvas) {
        val b = bounds
        bitmap?.let {
            actualBounds.set(0, 0, it.width, it.height)
            canvas.drawBitmap(it, actualBounds, b, bitmapPaint)
        }
        if (isVisible) {
            val radius = b.width() / 8f
            val cx = b.right - radius - strokePaint.strokeWidth
            val cy = b.top + radius + strokePaint.strokeWidth
            canvas.drawCircle(cx, cy, radius, paint)
            canvas.drawCircle(cx, cy, radius, strokePaint)
        }
    }

    override fun getIntrinsicWidth(): Int = bitmap?.width ?: -1

    override fun getIntrinsicHeight(): Int = bitmap?.height ?: -1

    override fun setAlpha(alpha: Int) {
        bitmapPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        bitmapPaint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
