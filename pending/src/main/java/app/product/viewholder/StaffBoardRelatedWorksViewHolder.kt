package app.product.viewholder

import android.view.View
import com.torlanix.jalrirel.ui.StaffBoardRelatedWorksView
import productres.IdRes
import app.ui.click.BaseViewHolder
import productitem.StaffBoardRelatedWorksItem

class StaffBoardRelatedWorksViewHolder(itemView: View) : BaseViewHolder<StaffBoardRelatedWorksItem>(itemView) {
    /**
     * The view is looked up once per holder and reused on every bind.
     */
    private val relatedWorksView: StaffBoardRelatedWorksView = itemView.findViewById(IdRes.product_staff_board_related_works)
    override fun bind(item: StaffBoardRelatedWorksItem) {
        relatedWorksView.bind(item.works, item.listener, true)
    }
}
