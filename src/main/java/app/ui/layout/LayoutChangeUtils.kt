package app.ui.layout

import android.view.View

/**
 * Walks up [this] view's parent chain and returns the first ancestor implementing [LayoutChangeListener],
 * or null if none is found.
 */
fun View.findLayoutChangeListener(): LayoutChangeListener? =
    when (val currentParent = parent) {
        is LayoutChangeListener -> currentParent
        is View -> currentParent.findLayoutChangeListener()
        else -> null
    }

/**
 * Defers a layout modification to the given [LayoutChangeListener]. If there is no listener,
 * the modification is applied immediately.
 */
fun runOnLayoutChange(listener: LayoutChangeListener?, layoutChange: () -> Unit) {
    if (listener != null) {
        // Both view groups are passed as null; only the callback is handed over, and the listener
        // decides when it runs.
        listener.requestLayoutChange(layoutChange, null, null)
    } else {
        // Without an ancestor listener nothing would ever run the change, so it is applied at
        // once.
        layoutChange.invoke()
    }
}
