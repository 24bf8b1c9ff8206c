package viewsize

import android.view.View

/** A view whose laid-out size (less its padding when [isSubtractPadding]) is the size to resolve. */
internal interface ViewSizeSource<out T : View> {
    val view: T
    val isSubtractPadding: Boolean

    /** The view's size in pixels, or null while it has no positive width and height. */
    fun size(): Size? {
        val padW = if (isSubtractPadding) view.paddingLeft + view.paddingRight else 0
        val padH = if (isSubtractPadding) view.paddingTop + view.paddingBottom else 0
        val width = view.width - padW
        val height = view.height - padH
        if (width <= 0 || height <= 0) return null
        return Size(Dimension.Pixels(width), Dimension.Pixels(height))
    }
}
