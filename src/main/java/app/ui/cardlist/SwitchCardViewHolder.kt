/*
 * Holds a row's view, its context, and the selection callback. The adapter installs the callback
 * at creation, and ClickHandler invokes it on a tap.
 */
package app.ui.cardlist

import android.content.Context

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import switchcard.SwitchCardItem

class SwitchCardViewHolder(
    itemView: ConstraintLayout,
) : RecyclerView.ViewHolder(itemView) {
    val context: Context = itemView.context
    var listener: ((SwitchCardItem) -> Unit)? = null
}
