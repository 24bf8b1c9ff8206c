/*
 * Click listener that picks a target by kind. KIND_FOOTER_TAG sends the staff board item's
 * brandData to the footer holder's listener. Any other kind passes the CardManagerItem to the
 * MemberCardHolder's onItemClick.
 */
package cms.viewholder

import app.cms.CmsListenerHost
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torlanix.brivanor.v3.cardmanager.CardManagerItem
import app.brivanor.cardmanager.MemberCardHolder
import app.cms.module.CmsStaffBoardData

class ViewClickHandler(
    private val holder: RecyclerView.ViewHolder,
    private val data: Any?,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            CmsStaffBoardFooterViewHolder.KIND_FOOTER_TAG -> {
                val footerViewHolder: CmsStaffBoardFooterViewHolder? = holder as CmsStaffBoardFooterViewHolder
                val staffBoardData = data as CmsStaffBoardData
                val footerClickListener =
                    footerViewHolder?.clickListener as CmsListenerHost.OnCmsStaffBoardFooterClickListener?
                footerClickListener?.onCmsFooterClick(staffBoardData.item.brandData)
            }
            else -> {
                // holder and data must match the kind; a mismatched type throws
                // ClassCastException.
                val memberCardHolder = holder as MemberCardHolder?
                val item = data as CardManagerItem
                memberCardHolder?.onItemClick?.invoke(item)
            }
        }
    }
}
