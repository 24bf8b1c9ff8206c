package ui.catering

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the horizontal catering orders row of [count] orders: 10dp before the first and after
 * the last order, 5dp on each side between two orders.
 */
class CateringDecoration(context: Context, private val count: Int) : RecyclerView.ItemDecoration() {

    private val edge = (10 * context.resources.displayMetrics.density).toInt()
    private val half = (5 * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.left = if (position == 0) edge else half
        outRect.right = if (position == count - 1) edge else half
    }
}
