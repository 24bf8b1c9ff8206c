/*
 * Wraps a function as a long-click listener and returns its Boolean result unchanged.
 */
package app.listeners2

import android.view.View

class LongClickFunctionHolder(val longClickAction: (v: View?) -> Boolean) :
    View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        return longClickAction(v)
    }
}
