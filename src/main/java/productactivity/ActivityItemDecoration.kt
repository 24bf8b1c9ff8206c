/*
 * Reserves dividerHeight pixels below every row except the adapter's last, and paints divider into
 * that gap between the list's left and right padding.
 */
package productactivity

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Draws [divider], [dividerHeight] pixels high, under each row but the last. */
class ActivityItemDecoration : RecyclerView.ItemDecoration() {
    @JvmField
    var divider: Drawable? = null

    @JvmField
    var dividerHeight: Int = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        // With 4 items last is 3, so positions 0 to 2 get the gap. A view with no adapter position
        // (-1), or an empty adapter, gets none.
        outRect.set(0, 0, 0, if (position in 0 until last) dividerHeight else 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // With no divider nothing is drawn, but getItemOffsets still reserves the gaps.
        val drawable = divider ?: return
        val last = (parent.adapter?.itemCount ?: 0) - 1
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // Skips the row at the last position or beyond, so no line is painted under it.
            if (parent.getChildAdapterPosition(child) >= last) continue
            drawable.setBounds(parent.paddingLeft, child.bottom, parent.width - parent.paddingRight, child.bottom + dividerHeight)
            drawable.draw(c)
        }
    }
}
