package com.torlanix.px.telremex

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.SubCategoryWrapper
import kotlinx.coroutines.flow.MutableStateFlow
import productbrand.category.list.CategoryWrapper
import productbrand.category.list.CategoryWrapper.Companion.withSelected
import service.ServiceType
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import link.LinkRequest
import link.LinkResolver
import share.ShareIntent
import share.Shareable

/** The PX category page's state: the category and service whose page shows. */
class PxTelreMexMainViewModel : ViewModel() {
    class Selection(val categoryId: Int, val serviceType: ServiceType, val forceRefresh: Boolean)

    val selection = MutableLiveData<Selection>()

    fun updateSelection(categoryId: Int, serviceType: ServiceType, fromRestore: Boolean, forceRefresh: Boolean) {
        selection.value = Selection(categoryId, serviceType, forceRefresh)
    }

    /** The shop's main categories (the side menu's first level), the shown one selected. */
    val categories = MutableStateFlow<List<CategoryWrapper>>(emptyList())
    val categoryList = MutableLiveData<List<CategoryWrapper>>()
    /** The category whose products the pages list. */
    val category = MutableLiveData<Int>()
    private var savedCategory: Int? = null

    fun setCategories(list: List<CategoryWrapper>) {
        categories.value = list
        categoryList.value = list
    }

    fun selectMainCategory(categoryId: Int) {
        setCategories(categories.value.map { it.withSelected(it.categoryId == categoryId) })
        selectSubCategory(categoryId)
    }

    fun selectSubCategory(categoryId: Int) {
        savedCategory = categoryId
        category.value = categoryId
    }

    fun savedCategoryId(): Int? = savedCategory

    fun currentCategory(): SubCategoryWrapper? = categories.value.firstOrNull { it.selected }?.let { main ->
        main.subCategoryList.firstOrNull { it.categoryId == category.value } ?: SubCategoryWrapper(main.categoryId, main.name, true, main.name)
    }

    /** The shown category's page link to share (shortened); null once shared. */
    val shareInfo = MutableLiveData<ShareIntent?>()

    /** [onFailed] runs when no link comes (no category shown, or the link request failed). */
    fun fetchShareInfo(onFailed: () -> Unit = {}) {
        val categoryId = category.value ?: return onFailed()
        viewModelScope.launch {
            val builder = Shareable.Builder()
            builder.title = "v2/official/SalePageCategory/$categoryId"
            val result = runCatching { LinkResolver.resolve(LinkRequest(builder.createLink(), null, 6)) }.getOrNull() ?: return@launch onFailed()
            shareInfo.value = ShareIntent().apply {
                title = currentCategory()?.categoryName
                link = result
            }
        }
    }
}
