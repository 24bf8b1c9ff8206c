/*
 * Dispatches a click by kind. Kind 0 passes a CmsPickItem payload to CmsPickerView.onItemPicked
 * for the picker target. Any other kind calls the footer holder's listener with the payload's
 * click target. Target and payload must match the kind or the casts throw.
 */
package cms.views

import android.view.View
import com.torlanix.cms.views.CmsPickerView
import com.torlanix.data.model.cms.model.data.CmsPickItem
import kg.PlainFooterHolder
import jg.LoyaltyPointData

class PickItemClickListener(
    private val kind: Int,
    private val target: Any,
    private val payload: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> CmsPickerView.onItemPicked(target as CmsPickerView, payload as CmsPickItem)
            else -> {
                val holder = target as PlainFooterHolder
                val data = payload as LoyaltyPointData
                holder.listener.onItemClick(data.clickTarget)
            }
        }
    }
}
