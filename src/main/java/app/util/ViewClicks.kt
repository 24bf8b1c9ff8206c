package app.util

import android.view.View
import androidx.constraintlayout.widget.Group

/** Sets click listeners, also on the views a ConstraintLayout [Group] references. */
object ViewClicks {
    /**
     * Sets [listener] (null removes it) on [view]; for a [Group], which draws nothing itself, on
     * each view it references.
     */
    @JvmStatic
    fun setClickListener(view: View, listener: View.OnClickListener?) {
        if (view is Group) {
            val parent = view.parent as? View ?: return
            view.referencedIds.forEach { id -> parent.findViewById<View>(id)?.setOnClickListener(listener) }
        } else {
            view.setOnClickListener(listener)
        }
    }

    /** For product cards: [action] on a tap of [view]; taps within half a second of the last one are dropped. */
    @JvmStatic
    fun throttleClick(view: View, action: () -> Unit) {
        var last = 0L
        view.setOnClickListener {
            val now = android.os.SystemClock.elapsedRealtime()
            if (last == 0L || now - last >= 500L) {
                last = now
                action()
            }
        }
    }
}
