/*
 * Sizes a dialog window to fit the store tree. adjustWindowHeight measures rows built by the
 * adapter and writes the total into the window's height; the expand and collapse listeners call
 * it.
 */
package ixdevo

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.Window
import android.widget.ExpandableListView
import android.widget.RelativeLayout

import com.google.android.exoplayer2.trackselection.DensityUtils
import com.torlanix.data.model.newo2o.CityAreaListRoot

import locationselect.LocationSelectCallback

class StoreTreeDialogHelper(private val context: Context, cityData: CityAreaListRoot, xOffset: Int, yOffset: Int, selectCallback: LocationSelectCallback) {
    private val xOffset: Int
    private val yOffset: Int
    private lateinit var selectCallback: (id: Int, type: Int) -> Unit

    init {
        this.xOffset = xOffset
        this.yOffset = yOffset
    }

    /**
     * Builds every group row fresh with a null convertView and measures it unconstrained. When
     * expGroup is not -1, it adds that group's child rows, then the height of view. For example,
     * at density 2.0 a 1000 px total is 500 dp, which is above the 400 dp cap, so the height
     * becomes DensityUtils.dpToPx(context, 400f).
     */
    fun adjustWindowHeight(listView: ExpandableListView, adapter: StoreTreeAdapter, view: View, window: Window, expGroup: Int) {
        var totalHeight = 0
        val desiredWidth = RelativeLayout.LayoutParams.WRAP_CONTENT
        for (i in 0 until adapter.groupCount) {
            val groupItem = adapter.getGroupView(i, false, null, listView)
            groupItem.layoutParams = RelativeLayout.LayoutParams(desiredWidth, RelativeLayout.LayoutParams.WRAP_CONTENT)
            groupItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            totalHeight += groupItem.measuredHeight
        }
        if (expGroup != -1) {
            for (i in 0 until adapter.getChildrenCount(expGroup)) {
                val listItem = adapter.getChildView(expGroup, i, false, null, listView)

                listItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                totalHeight += listItem.measuredHeight
            }
        }
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

        var realHeight = totalHeight + view.measuredHeight

        val dpHeight = Math.round(realHeight / context.resources.displayMetrics.density)
        if (dpHeight > 400) {
            realHeight = DensityUtils.dpToPx(context, 400f)
        }

        val params = window.attributes

        params.height = realHeight

        // Reassigning the attributes makes the window apply the new height; editing params alone
        // does not.
        window.attributes = params
    }

    companion object {
        /**
         * Held on the companion, so one value is shared by every instance.
         */
        var dialog: DialogInterface? = null
    }
}
