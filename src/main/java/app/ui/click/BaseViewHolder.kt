package app.ui.click

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    interface ItemCallback

    abstract fun bind(item: T)

    var listener: ItemCallback? = null

    init {
        // Every holder routes its clicks to the listener its adapter gave it (ClickHandler's kind
        // 0, run here: ClickHandler's other branches need screens not in the build).
        itemView.setOnClickListener {
            // Clicks before a listener is attached are ignored.
            val listener = listener ?: return@setOnClickListener
            val position = absoluteAdapterPosition
            val adapter = (listener as ReservationItemCallback).adapter
            // The position is read at click time, not at bind time, so the item matches the
            // holder's current place in the adapter.
            adapter.itemClickListener.onItemClick(position, adapter.items[position])
        }
    }
}
