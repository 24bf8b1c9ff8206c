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
}
