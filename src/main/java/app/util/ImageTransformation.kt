package app.util

import android.content.Context
import android.graphics.Bitmap
import com.squareup.picasso.Transformation

/**
 * Applied to every image the [ImageLoader] loads. With [isBlur] the image is blurred (scaled down
 * to 1/[BLUR_FACTOR] and back up); otherwise it is passed through unchanged.
 */
class ImageTransformation(private val context: Context, private val isBlur: Boolean) : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        if (!isBlur) return source
        val width = maxOf(1, source.width / BLUR_FACTOR)
        val height = maxOf(1, source.height / BLUR_FACTOR)
        val small = Bitmap.createScaledBitmap(source, width, height, true)
        val blurred = Bitmap.createScaledBitmap(small, source.width, source.height, true)
        if (small != source && small != blurred) small.recycle()
        if (blurred != source) source.recycle()
        return blurred
    }

    /** Part of the memory-cache key, so blurred and plain copies are cached apart. */
    override fun key(): String = if (isBlur) "blur($BLUR_FACTOR)" else "plain"

    private companion object {
        const val BLUR_FACTOR = 8
    }
}
