package menu

import android.os.Bundle
import app.config.ShopFlavor
import com.torlanix.data.model.category.Category
import sidebarmenu.MenuItem2

/**
 * A shop category; its sub categories are the next list, so a category with some expands. One
 * without opens the category's sale page list (the PX shops' own list on PX builds), with the id
 * under the side menu's category key.
 */
class CategoryMenuItem(val category: Category) : MenuItem2() {
    init {
        if (!category.childList.isNullOrEmpty()) expend = false
    }

    override fun getViewType() = TYPE_CATEGORY
    override fun getSideBarTitle(): String = category.name.orEmpty()
    override fun getNavigateName(): String? = when {
        getNextList() != null -> "NonNavigation"
        else -> app.routing.extras.telreMexClassName()
    }
    override fun getBundle() = app.routing.extras.telreMexBundle(category.id)
    override fun getNextList(): List<MenuItem2>? =
        category.childList?.takeIf { it.isNotEmpty() }?.map { CategoryMenuItem(it) }
}
