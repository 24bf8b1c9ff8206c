package infodetail

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the related products, which sit two to a row from the adapter position [spacing] on: a
 * gap around each card, half of it on the side next to the other column. Rows above that position
 * (the detail, the heading) get none; with no position (-1) nothing is spaced.
 */
class InfoModuleSpacingDecoration : RecyclerView.ItemDecoration() {

    var spacing: Int = -1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (spacing < 0 || position < spacing) return
        val gap = (GAP_DP * view.resources.displayMetrics.density).toInt()
        val leftColumn = (position - spacing) % 2 == 0
        outRect.set(if (leftColumn) gap else gap / 2, gap / 2, if (leftColumn) gap / 2 else gap, gap / 2)
    }

    private companion object {
        const val GAP_DP = 8
    }
}
