package app.category.viewholder

import android.view.View
import android.widget.TextView
import app.callbacks.IdRes
import app.category.model.CopyRightData

class CopyRightViewHolder(itemView: View) : BaseViewHolder<CopyRightData>(itemView) {
    /**
     * Both views must exist in the inflated layout, or findViewById returns null and construction
     * fails.
     */
    val titleView: TextView = itemView.findViewById(IdRes.recommend_b_title)
    val copyRightView: TextView = itemView.findViewById(IdRes.copy_right)
}
