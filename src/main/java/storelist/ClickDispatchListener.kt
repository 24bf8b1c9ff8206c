/*
 * One click listener whose payload and owner types depend on kind, and both are cast unchecked.
 * StoreListAdapter passes kind 0 with a StoreItem and itself. Other kinds expect owner to be a
 * retry function.
 */
package storelist

import android.view.View
import com.torlanix.settings.referee.LocationRefereeListFragment
import storeitem.StoreItem

class ClickDispatchListener(
    val kind: Int,
    val payload: Any,
    val owner: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        // kind 0: store list item click; otherwise: referee list retry
        when (kind) {
            0 -> {
                val item = payload as StoreItem
                val adapter = owner as StoreListAdapter
                // Tapping the item that is already selected does not fire onItemSelected again.
                if (!item.isSelected) {
                    adapter.onItemSelected?.invoke(item.id)
                }
            }
            else -> {
                val fragment = payload as LocationRefereeListFragment
                val requestAgain = owner as () -> Unit
                requestAgain()
            }
        }
    }
}
