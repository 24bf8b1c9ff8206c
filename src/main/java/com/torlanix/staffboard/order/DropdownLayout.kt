package com.torlanix.staffboard.order

import android.content.Context
import android.widget.LinearLayout

/**
 * A drop-down under the staff board's header: a column of choices, hidden until
 * [show]; [dismiss] hides it and resets what it chose through the given listener.
 */
class DropdownLayout(context: Context) : LinearLayout(context) {
    interface OnResetListener {
        fun onReset()
    }

    interface OnClearListener {
        fun onClear()
    }

    var isShowing = false
        private set

    init {
        orientation = VERTICAL
        visibility = GONE
    }

    fun show() {
        isShowing = true
        visibility = VISIBLE
    }

    fun dismiss(listener: OnResetListener?) {
        isShowing = false
        visibility = GONE
        listener?.onReset()
    }
}
