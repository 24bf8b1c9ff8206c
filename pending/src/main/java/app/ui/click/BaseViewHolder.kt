package app.ui.click

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    interface ItemCallback

    abstract fun bind(item: T?)

    var listener: ItemCallback? = null

    init {
        // Every holder routes its clicks through ClickHandler kind 0, which expects this holder to
        // be the target.
        itemView.setOnClickListener(ClickHandler(this, 0))
    }
}
