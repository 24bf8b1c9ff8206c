/*
 * Hides or shows every child after the first, which stays visible as a header; isExpanded records
 * which of the two calls ran last.
 */
package widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A layout whose content folds away on a tap (SalePageClickListener's branch 2). */
class CollapsibleLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var isToggleable = true
    var isExpanded = true
        private set

    fun collapse() {
        isExpanded = false
        // The loop starts at index 1, so with one child or none it does nothing.
        for (i in 1 until childCount) getChildAt(i).visibility = GONE
    }

    fun expand() {
        isExpanded = true
        for (i in 1 until childCount) getChildAt(i).visibility = VISIBLE
    }
}
