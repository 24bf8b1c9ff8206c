/*
 * Binds a staff-board module into a GridLayout row. It applies the background and padding, then
 * rebuilds one StaffBoardItemView for each entry. Each cell's click goes through
 * CmsItemClickListener type 0 back to the listener given to the constructor. Margins follow index
 * % 3, so the layout assumes three columns.
 */
package cms.viewholder

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.gridlayout.widget.GridLayout

import com.torlanix.staffboard.StaffBoardItemView

import app.cms.module.StaffBoardItem

import app.cms.CmsListenerHost

import staffboard.model.StaffBoardItemStyle

class StaffBoardViewHolder(
    itemView: View,
    val onCmsStaffBoardItemClickListener: CmsListenerHost.StaffBoardItemClickListener,
) : CmsViewHolder(itemView) {

    override fun bind(item: Any?) {
        val cmsStaffBoardItem = item as StaffBoardItem
        val cmsSpaceInfo = cmsStaffBoardItem.data.cmsSpaceInfo
        val staffBoard = cmsStaffBoardItem.data
        val isTo = staffBoard.title.isTurnOn

        // The defaults are dpToPx(8) on top and 0 on the sides; the bottom padding is always 0.
        var paddingTop = itemView.dpToPx(8.0f)
        var paddingLeft = 0
        var paddingRight = 0

        cmsSpaceInfo?.let {
            itemView.setBackgroundColor(Color.parseColor(cmsSpaceInfo.backgroundColor))
            val heightPixels = itemView.resources.displayMetrics.heightPixels
            val widthPixels = itemView.resources.displayMetrics.widthPixels

            if (cmsSpaceInfo.spacingSetting.equals("custom", ignoreCase = true)) {
                cmsSpaceInfo.paddingTop?.let {
                    // A turned-on title keeps the 8 dp top.
                    if (!isTo) paddingTop = it * heightPixels / 100
                }
                // Side padding is a percent of screen width minus 10 px: 5 on a 1080-pixel screen
                // gives 54 - 10 = 44. A missing value gives 0.
                paddingLeft = cmsSpaceInfo.paddingLeft?.let { it * widthPixels / 100 - 10 } ?: 0
                paddingRight = cmsSpaceInfo.paddingRight?.let { it * widthPixels / 100 - 10 } ?: 0
            }

            // Padding is applied only when space info exists.
            itemView.setPadding(paddingLeft, paddingTop, paddingRight, 0)
        }

        // The safe cast means that when itemView is not a GridLayout, nothing is removed or added.
        val gridLayout = itemView as? GridLayout

        // Clearing first stops a recycled holder from stacking cells from a previous bind.
        gridLayout?.removeAllViews()
        staffBoard.staffBoardItemList.forEachIndexed { index, relatedStaffBoardItem ->
            val staffBoardItemView = StaffBoardItemView(itemView.context)
            staffBoardItemView.setup(relatedStaffBoardItem, StaffBoardItemStyle.S)
            staffBoardItemView.render()
            staffBoardItemView.setOnClickListener(CmsItemClickListener(0, this, relatedStaffBoardItem))

            gridLayout?.addView(staffBoardItemView)

            // Three columns; the outer cells get a wider side margin
            val layoutParams = GridLayout.LayoutParams().apply {
                // Width 0 together with the weighted column spec below makes the columns share the
                // row width equally.
                width = 0
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                // Every row after the first gets an 8 dp gap above it; for example, index 4 is the
                // middle cell of row two, with 5 dp on each side and 8 dp on top.
                if (index >= 3) topMargin = itemView.dpToPx(8.0f)
                when (index % 3) {
                    0 -> leftMargin = itemView.dpToPx(10.0f)
                    1 -> {
                        leftMargin = itemView.dpToPx(5.0f)
                        rightMargin = itemView.dpToPx(5.0f)
                    }
                    2 -> {
                        rightMargin = itemView.dpToPx(10.0f)
                    }
                }
                setGravity(Gravity.CENTER)
                // With an UNDEFINED start, the grid places the cells in order, and weight 1
                // spreads the extra width among them.
                columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
            }
            staffBoardItemView.layoutParams = layoutParams
        }
    }
}
