/*
 * Passes a board module's works and listener into StaffBoardRelatedWorksView, with true as the
 * third argument, each time the holder is bound.
 */
package app.product.viewholder

import android.view.View
import com.torlanix.jalrirel.ui.StaffBoardRelatedWorksView
import productres.IdRes
import app.ui.click.BaseViewHolder
import itemmodel.BoardModuleModel

class StaffBoardRelatedWorksViewHolder(itemView: View) : BaseViewHolder<BoardModuleModel>(itemView) {
    private val relatedWorksView: StaffBoardRelatedWorksView = itemView.findViewById(IdRes.product_staff_board_related_works)
    override fun bind(item: BoardModuleModel) {
        relatedWorksView.bind(item.works, item.listener, true)
    }
}
