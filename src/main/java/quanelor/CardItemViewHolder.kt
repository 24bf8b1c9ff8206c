/*
 * View holder for a card row that keeps the item view's context and an optional click handler,
 * which CardItemClickListener calls.
 */
package quanelor

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

class CardItemViewHolder(itemView: ConstraintLayout) : RecyclerView.ViewHolder(itemView) {
    var clickHandler: ((ForgottenMemberCardItemWrapper) -> Unit)? = null
    val context: Context = itemView.context
}
