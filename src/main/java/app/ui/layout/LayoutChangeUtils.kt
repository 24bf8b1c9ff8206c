package app.ui.layout

import android.view.View

object LayoutChangeUtils {
    /** What to run when the rows of [view] change: lay the view out again. */
    fun findLayoutChangeListener(view: View): () -> Unit = { view.requestLayout() }
}
