package app.categorytree

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.category.tree.CategoryTreeItem
import com.torlanix.data.model.category.Category

/**
 * [ViewModel] exposing the category tree mapped from [Category] models.
 */
class CategoryTreeViewModel : ViewModel() {

    @JvmField
    val categoriesLiveData = MutableLiveData<List<CategoryTreeItem>>()

    fun setCategories(categories: List<Category>) {
        // Each call replaces the whole list; the mapping recurses into children, so deep trees are
        // converted in full.
        categoriesLiveData.value = categories.map { it.toCategoryItem() }
    }

    /**
     * Maps a [Category] and all of its children to tree items; a missing name becomes empty.
     */
    companion object CategoryMapper {
        @JvmStatic
        fun Category.toCategoryItem(): CategoryTreeItem {
            // A null name becomes an empty string, so tree items never hold a null name.
            val categoryName = name.orEmpty()
            return CategoryTreeItem(
                categoryId = id,
                count = 0,
                name = categoryName,
                childList = childList.orEmpty().map { it.toCategoryItem() },
            )
        }
    }
}
