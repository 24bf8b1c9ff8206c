/*
 * Handles item clicks where both the target and an extra payload are cast according to kind.
 * Unlike the other listeners, kind comes first in the constructor here.
 */
package app.listeners

import android.view.View
import app.ui.ChipListAdapter
import app.ui.SubCategoryWrapper
import delivery.DeliveryPeriodWrapper
import com.linecorp.linesdk.widget.LoginButton
import com.torlanix.module.shoppingcart.ui.checksalepage.salepage.SalePageItemView

internal class ItemClickListener(
    private val kind: Int,
    private val target: Any,
    private val payload: Any,
) : View.OnClickListener {
    /**
     * Kind 0 and 1 cast both target and payload; any other value expects a ChipListAdapter with a
     * SubCategoryWrapper.
     */
    override fun onClick(v: View?) {
        when (kind) {
            1 -> {
                val view = target as SalePageItemView
                val wrapper = payload as DeliveryPeriodWrapper
                // The whole delivery period wrapper is handed to the item view's listener.
                view.mListener.onItemClick(wrapper)
            }
            // The payload is passed on as the click listener, together with the original clicked
            // view.
            0 -> LoginButton.b(
                target as LoginButton,
                payload as View.OnClickListener,
                v
            )
            else -> {
                val view = target as ChipListAdapter
                val wrapper = payload as SubCategoryWrapper
                // Only the wrapper's categoryId is passed, and nothing happens when no selection
                // listener is set.
                view.selectionListener?.invoke(wrapper.categoryId)
            }
        }
    }
}
