package app.ui.click

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    interface ItemCallback

    abstract fun bind(item: T)

    var listener: ItemCallback? = null

    init {
        // Every holder routes its clicks to the listener its adapter gave it (ClickHandler's kind 0).
        itemView.setOnClickListener(ClickHandler(this, 0))
    }
}
