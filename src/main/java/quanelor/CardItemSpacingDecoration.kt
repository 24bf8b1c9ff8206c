/*
 * Adds vertical spacing to rows of a list backed by QuaneLorListAdapter. The first row gets 20 dp
 * above it, every other row gets 10 dp above, and the last row also gets 40 dp below.
 */
package quanelor

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.trackselection.DensityUtils

internal class CardItemSpacingDecoration(
    private val context: Context,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val position = parent.getChildAdapterPosition(view)
        // With any other adapter, or no adapter, the offsets are left unchanged.
        val adapter = parent.adapter as? QuaneLorListAdapter ?: return
        // Offsets are given in dp and converted to pixels
        when {
            // Because this branch is checked first, a one-item list gets only the 20 dp top and no
            // bottom space.
            position == 0 ->
                outRect.top = DensityUtils.dpToPx(context, 20f)

            position == adapter.items.lastIndex -> {
                outRect.top = DensityUtils.dpToPx(context, 10f)
                outRect.bottom = DensityUtils.dpToPx(context, 40f)
            }

            else -> {
                outRect.top = DensityUtils.dpToPx(context, 10f)
            }
        }
    }
}
