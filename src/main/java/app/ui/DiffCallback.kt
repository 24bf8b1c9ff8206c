/*
 * DiffUtil callback for sub-category chips. Items match by categoryId, and matched items differ
 * only when isSelected changes, so a selection change reaches the adapter as onChanged, which
 * restyles the chip, rather than as a remove and insert.
 */
package app.ui

import androidx.recyclerview.widget.DiffUtil

class DiffCallback(
    private val oldItems: List<SubCategoryWrapper>,
    private val newItems: List<SubCategoryWrapper>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition].categoryId == newItems[newItemPosition].categoryId

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        return oldItem.categoryId == newItem.categoryId &&
            oldItem.isSelected == newItem.isSelected
    }
}
