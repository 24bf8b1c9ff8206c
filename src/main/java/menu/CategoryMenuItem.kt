package menu

import android.os.Bundle
import com.torlanix.data.model.category.Category
import sidebarmenu.MenuItem2

/** A shop category; its sub categories are the next list, so a category with some expands. */
class CategoryMenuItem(val category: Category) : MenuItem2() {
    init {
        if (!category.childList.isNullOrEmpty()) expend = false
    }

    override fun getViewType() = TYPE_CATEGORY
    override fun getSideBarTitle(): String = category.name.orEmpty()
    override fun getNavigateName(): String? = if (getNextList() != null) "NonNavigation" else null
    override fun getBundle() = Bundle().apply { putInt("categoryId", category.id) }
    override fun getNextList(): List<MenuItem2>? =
        category.childList?.takeIf { it.isNotEmpty() }?.map { CategoryMenuItem(it) }
}
