/*
 * Tells a list differ how to match paged items.
 */
package product

import androidx.recyclerview.widget.DiffUtil

class TelreMexItemDiffCallback : DiffUtil.ItemCallback<TelreMexItem<*>>() {
    /**
     * Items match only when they are the same instance.
     */
    override fun areItemsTheSame(oldItem: TelreMexItem<*>, newItem: TelreMexItem<*>): Boolean {
        return oldItem === newItem
    }

    /**
     * Only product cards compare contents, by their data; any other kind always reports changed
     * contents.
     */
    override fun areContentsTheSame(oldItem: TelreMexItem<*>, newItem: TelreMexItem<*>): Boolean {
        return oldItem is TelreMexItem.ProductCardItem &&
                newItem is TelreMexItem.ProductCardItem &&
                oldItem.data == newItem.data
    }
}
