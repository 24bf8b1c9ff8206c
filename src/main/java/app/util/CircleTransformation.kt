package app.util

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation
import kotlin.math.min

// called by picasso to create a circular version of the image.
class CircleTransformation : Transformation {
    override fun transform(source: Bitmap?): Bitmap? {
        if (source == null) return null
        // Centre crop to a square. For example, a 200x100 source gives size 100 and an x offset of
        // 50.
        val size = min(source.width, source.height)
        val newImage: Bitmap = Bitmap.createBitmap(source, (source.width - size) / 2, (source.height - size) / 2, size, size)
        newImage.setHasAlpha(true) // We require alpha to draw the rounded edges.
        // createBitmap can return the source itself, so it is recycled only when a new bitmap was
        // made.
        if (newImage != source) {
            source.recycle() // The source is not used anymore.
        }

        // The 'BitmapShader' shader is used to fill the circle with [newImage].
        val canvasBitmap: Bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(canvasBitmap)
        val paint = Paint()
        val shader = BitmapShader(newImage, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.shader = shader
        paint.isAntiAlias = true
        val radius = size / 2.0f
        canvas.drawCircle(radius, radius, radius, paint)
        // The shader has already drawn into canvasBitmap, so the crop is no longer needed.
        newImage.recycle()
        return canvasBitmap
    }

    /**
     * Picasso uses this key in its cache key, so it must change if the output changes.
     */
    override fun key(): String = "circle"
}
