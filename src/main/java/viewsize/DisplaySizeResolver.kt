package viewsize

import android.content.Context
import kotlin.math.max

/**
 * A [SizeResolver] that returns the larger of the display's width and height, in pixels, for both dimensions.
 */
internal class DisplaySizeResolver(
    private val context: Context
) : SizeResolver {

    override suspend fun resolve(): Size {
        val displayMetrics = context.resources.displayMetrics
        // The larger side covers either orientation, e.g. 1080x2340 gives 2340 for both width and
        // height.
        val size = Dimension.Pixels(max(displayMetrics.widthPixels, displayMetrics.heightPixels))
        return Size(size, size)
    }

    override fun equals(other: Any?) = this === other || other is DisplaySizeResolver && context == other.context
    override fun hashCode() = context.hashCode()
}
