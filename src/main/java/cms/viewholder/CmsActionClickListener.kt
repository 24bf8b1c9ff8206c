/*
 * Dispatches a click by actionType: 0 casts holder to CmsProductHolder and passes item, as an
 * ActivityItem, to its product listener's trackProductItem. Any other value passes item, as a
 * CardManagerItem, to a MemberCardHolder's onCardClick if it is set. A mismatched pairing throws
 * ClassCastException on click.
 */
package cms.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.cms.module.ActivityItem
import app.cms.CmsListenerHost
import com.torlanix.brivanor.v3.cardmanager.CardManagerItem
import app.brivanor.cardmanager.MemberCardHolder

class CmsActionClickListener(val holder: RecyclerView.ViewHolder, val item: Any?, val actionType: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                with(holder as CmsProductHolder) {
                    (listener as CmsListenerHost.ProductClickListener).trackProductItem(item as ActivityItem)
                }
            }
            else -> {
                (holder as MemberCardHolder).onCardClick?.invoke(item as CardManagerItem)

            }
        }
    }
}
