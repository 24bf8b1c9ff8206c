package theme

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.TypedValue

/**
 * Draws icon glyphs (string resources holding one character) as drawables for toolbars.
 */
object IconDrawableFactory {

    /**
     * A state list of the glyph [iconRes]: [color] normally, [pressedColor] (or [color] when 0)
     * at [pressedAlpha] when pressed. A [sizePx] of 0 means the standard 24dp icon size; a null
     * [typeface] means the default one; [text] replaces the glyph when given.
     */
    @JvmStatic
    fun createStateListDrawable(
        context: Context,
        iconRes: Int,
        text: CharSequence?,
        typeface: Typeface?,
        sizePx: Int,
        color: Int,
        pressedColor: Int,
        pressedAlpha: Int,
    ): Drawable {
        val glyph = text?.toString() ?: context.getString(iconRes)
        val size = if (sizePx > 0) sizePx else TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 24f, context.resources.displayMetrics
        ).toInt()
        val pressed = GlyphDrawable(glyph, typeface, size, if (pressedColor != 0) pressedColor else color)
            .apply { alpha = pressedAlpha }
        return StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_pressed), pressed)
            addState(intArrayOf(), GlyphDrawable(glyph, typeface, size, color))
        }
    }

    /**
     * The glyph [iconRes] (or [text]) drawn once in [color] into a bitmap, held in a one-state
     * container so callers can take the bitmap back out. A [sizePx] of 0 means 24dp.
     */
    @JvmStatic
    fun create(
        context: Context,
        iconRes: Int,
        text: CharSequence?,
        typeface: Typeface?,
        sizePx: Int,
        color: Int,
    ): Drawable {
        val glyph = text?.toString() ?: context.getString(iconRes)
        val size = if (sizePx > 0) sizePx else TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 24f, context.resources.displayMetrics
        ).toInt()
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        GlyphDrawable(glyph, typeface, size, color).apply {
            setBounds(0, 0, size, size)
            draw(Canvas(bitmap))
        }
        return StateListDrawable().apply {
            addState(intArrayOf(), BitmapDrawable(context.resources, bitmap))
        }
    }

    /** One glyph centred in a square of [size] pixels. */
    private class GlyphDrawable(
        private val glyph: String,
        typeface: Typeface?,
        private val size: Int,
        color: Int,
    ) : Drawable() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color
            this.typeface = typeface ?: Typeface.DEFAULT
            textAlign = Paint.Align.CENTER
            textSize = size * 0.8f
        }

        override fun draw(canvas: Canvas) {
            val b = bounds
            val y = b.exactCenterY() - (paint.descent() + paint.ascent()) / 2
            canvas.drawText(glyph, b.exactCenterX(), y, paint)
        }

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun getAlpha(): Int = paint.alpha

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

        override fun getIntrinsicWidth(): Int = size

        override fun getIntrinsicHeight(): Int = size
    }
}
