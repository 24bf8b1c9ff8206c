package com.torlanix.search.result.filter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.category.tree.CategoryTreeItem
import app.shopconfig.AppConfig
import com.torlanix.graphql.api.search.Android_searchFiltersQuery
import com.torlanix.retrofit.TorlaNixApiClient
import io.reactivex.disposables.Disposable
import rxutil.rxJavaWrapper
import rxutil.schedule

/** The categories a keyword's results fall in (Android_searchFilters) and the one picked. */
class SearchFilterCategoryViewModel : ViewModel() {

    /** The categories offered and the one picked (null: all). */
    data class CategoryState(val categories: List<CategoryTreeItem> = emptyList(), val selection: CategoryTreeItem? = null)

    val categoryState = MutableLiveData(CategoryState())
    private var request: Disposable? = null

    /** Asks for [keyword]'s categories; the one with [selectedId] starts picked. */
    fun load(keyword: String, selectedId: Int) {
        request?.dispose()
        request = TorlaNixApiClient.graphQuery(Android_searchFiltersQuery(AppConfig.shopId(), keyword))
            .rxJavaWrapper().schedule()
            .subscribe({ data ->
                val tree = data.search?.filters?.categories.orEmpty().map { with(app.category.tree.SearchFilterCategoryMapper) { it.toCategoryTree() } }
                categoryState.value = CategoryState(tree, flatten(tree).firstOrNull { it.categoryId == selectedId })
            }, { categoryState.value = CategoryState() })
    }

    /** Picks [item]; picking the picked one again picks all. */
    fun select(item: CategoryTreeItem) {
        val state = categoryState.value ?: CategoryState()
        categoryState.value = state.copy(selection = if (state.selection?.categoryId == item.categoryId) null else item)
    }

    override fun onCleared() {
        request?.dispose()
    }

    companion object {
        /** The tree's categories, each followed by its sub-categories. */
        fun flatten(list: List<CategoryTreeItem>): List<CategoryTreeItem> = list.flatMap { listOf(it) + flatten(it.childList) }
    }
}
