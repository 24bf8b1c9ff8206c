/*
 * Tells DiffUtil how to match rows between two CategoryWrapper lists. Rows are the same item when
 * their categoryId matches, and they need rebinding only when the id or the selected flag differs.
 */
package productbrand.category.list

import androidx.recyclerview.widget.DiffUtil

class CategoryDiffCallback(val oldDataSet: List<CategoryWrapper>, val newDataSet: List<CategoryWrapper>) :
    DiffUtil.Callback() {

    /**
     * Name and subcategories are ignored, so a renamed category with the same id and selection is
     * not redrawn. Moving the selection from id 1 to id 2 marks both rows as changed.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val sameCategory = oldDataSet[oldItemPosition].categoryId == newDataSet[newItemPosition].categoryId
        val sameSelected = oldDataSet[oldItemPosition].selected == newDataSet[newItemPosition].selected
        return sameCategory && sameSelected
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldDataSet[oldItemPosition].categoryId == newDataSet[newItemPosition].categoryId
    }

    override fun getNewListSize(): Int {
        return newDataSet.size
    }

    override fun getOldListSize(): Int = oldDataSet.size
}
