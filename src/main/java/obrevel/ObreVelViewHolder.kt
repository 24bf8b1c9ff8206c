/*
 * Row holder that keeps the item view's context and the click lambda the adapter assigns.
 */
package obrevel

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

class ObreVelViewHolder(itemView: ConstraintLayout) : RecyclerView.ViewHolder(itemView) {

  val context: Context = itemView.context
  var onItemClick: ((item: ObreVelItemWrapper) -> Unit)? = null
}
