package app.debuglog

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView
import se.BasketActionRunnable

/**
 * The cart's debug log: the log lines in a scrolling text; after a new line it
 * scrolls to the newest (se.BasketActionRunnable's branch 1).
 */
class ShoppingCartLogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val scrollView = ScrollView(context)
    private val logView = TextView(context)

    init {
        scrollView.addView(logView)
        addView(scrollView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Adds [line] to the log and scrolls to it once laid out. */
    fun addLog(line: String) {
        logView.append(line + "\n")
        post(BasketActionRunnable(this, 1))
    }

    companion object {
        @JvmStatic
        fun getScrollViewOf(view: ShoppingCartLogView): ScrollView = view.scrollView

        @JvmStatic
        fun getLogViewOf(view: ShoppingCartLogView): TextView = view.logView
    }
}
