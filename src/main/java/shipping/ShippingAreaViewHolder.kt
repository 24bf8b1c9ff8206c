/*
 * Holds one shipping area row's radio button and divider, looked up once by resource id when the
 * holder is created.
 */
package shipping

import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import app.res.CartResourceIds

class ShippingAreaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val radioButton = itemView.findViewById<RadioButton>(CartResourceIds.overseaShippingItem)
    val divider = itemView.findViewById<View>(CartResourceIds.overseaShippingItemDivider)
}
