package app.brivanor

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import items.MemberZoneDataItem

/**
 * Base view holder for the member zone items; binding does nothing by default.
 */
abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /** The adapter's bind: holders override onBind, bind or bindData. */
    open fun onBind(data: MemberZoneDataItem) = bind(data)

    /**
     * Overrides need not call super, since this does nothing.
     */
    open fun bind(data: MemberZoneDataItem) {
        bindData(data)
    }

    open fun bindData(data: MemberZoneDataItem) {
    }
}
