package productbrand.category

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cart.viewmodel.ProductItem
import app.rx.ErrorHandler
import app.shopconfig.AppConfig
import com.torlanix.graphql.api.productBrand.Android_getProductBrandPageQuery
import graphql.executeQuery
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import productbrand.category.model.FilterOption
import productbrand.category.model.ProductBrandFilterInfo
import productbrand.category.ui.DetailState
import java.math.BigDecimal

/**
 * The brand sale page's state: the brand (name, image), its products from the server page by page
 * in the chosen order, the view mode and the filter.
 */
class ProductBrandViewModel : ViewModel() {

    class BrandInfo(val name: String = "", val imageUrl: String = "")

    /** The filter: on once options are loaded; the brand's own tag is implied. */
    class FilterState {
        val isFilterEnabled = mutableStateOf(false)
        val filterInfo = mutableStateOf(ProductBrandFilterInfo())
        var brandTag = FilterOption("")
    }

    var brandId = 0
        private set
    val brandInfo = mutableStateOf(BrandInfo())
    val filterState = FilterState()
    val columnCount = mutableStateOf(2)
    val displayMode = mutableStateOf(DetailState.Grid)
    val viewType: State<DetailState> get() = displayMode
    val sortMode = mutableStateOf("Newest")
    val telreMex = mutableStateOf<List<ProductItem>>(emptyList())
    val totalCount = mutableStateOf(0)
    val headerItems = mutableStateOf<List<String>>(emptyList())
    val loadingStatus = mutableStateOf(false)
    private var invalid = false
    private var loadJob: Job? = null

    fun start(brandId: Int) {
        this.brandId = brandId
        filterState.brandTag = FilterOption(brandId.toString())
        reload()
    }

    fun isBrandInvalid(): Boolean = invalid

    fun updateSortMode(mode: String) {
        if (mode == sortMode.value) return
        sortMode.value = mode
        reload()
    }

    fun onSortClick() {}

    fun onTabBarClick() {}

    fun updateFilter(info: ProductBrandFilterInfo) {
        filterState.filterInfo.value = info
        reload()
    }

    fun fetchFilterOptions() {}

    fun updateColumnCount(count: Int) {
        columnCount.value = count
        displayMode.value = if (count == 1) DetailState.List else DetailState.Grid
    }

    /** The next page, while fewer products are loaded than the brand has. */
    fun loadMore() {
        if (!loadingStatus.value && telreMex.value.size < totalCount.value) load(telreMex.value.size)
    }

    private fun reload() {
        loadJob?.cancel()
        telreMex.value = emptyList()
        load(0)
    }

    /** Appends the page after the products shown ([startIndex] of them), through app/oblenor's action. */
    private fun load(startIndex: Int) {
        loadingStatus.value = true
        val job = viewModelScope.launch(start = CoroutineStart.LAZY) {
            try {
                app.oblenor.LoadMoreSalePageAction(true, this@ProductBrandViewModel)()
            } finally {
                if (loadJob === coroutineContext[Job]) loadingStatus.value = false
            }
        }
        loadJob = job
        job.start()
    }

    /** The products loaded so far. */
    val items: State<List<ProductItem>> get() = telreMex
    /** How many products the brand has. */
    val nextPageIndex: State<Int> get() = totalCount
    val state = mutableStateOf<productbrand.category.ui.ProductBrandState>(productbrand.category.ui.ProductBrandState.Idle)
    /** The brand's categories (tabs and tree) and banners from the server. */
    val categories = mutableStateOf<List<multilayer.CategoryTreeItem>>(emptyList())
    val ads = mutableStateOf<List<productbrand.category.model.AdItem>>(emptyList())
    val selectedCategoryId = mutableStateOf(0)

    fun selectCategory(id: Int) {
        if (id == selectedCategoryId.value) return
        selectedCategoryId.value = id
        reload()
    }

    private fun readExtras(page: Android_getProductBrandPageQuery.Page) {
        ads.value = page.adList.orEmpty().filterNotNull().map { productbrand.category.model.AdItem(it.imageUrl.orEmpty(), it.linkUrl, it.title.orEmpty()) }
        categories.value = page.categoryList.orEmpty().filterNotNull().map { multilayer.CategoryTreeItem(it.id ?: 0, it.name.orEmpty(), null) }
        filterState.isFilterEnabled.value = !page.filterTagList.isNullOrEmpty()
        if (filterState.filterInfo.value.filterGroup.groups.isEmpty()) filterState.filterInfo.value = filterState.filterInfo.value.copy(
            filterGroup = productbrand.category.model.FilterGroup(page.filterTagList.orEmpty().filterNotNull().map { FilterOption(it.id.orEmpty(), it.name.orEmpty()) }))
    }

    // app/oblenor's form of this view model: its paging and share actions read these.
    class PagingState(val orderType: String?)
    class CategoryState(val categoryId: Int)

    /** The products shown; the paging action appends to it. */
    val salePages: androidx.compose.runtime.MutableState<List<ProductItem>> get() = telreMex
    val shopId: Int get() = AppConfig.getShopId()
    val pagingState: State<PagingState?> get() = mutableStateOf(PagingState(sortMode.value))
    val categoryState: State<CategoryState> get() = mutableStateOf(CategoryState(selectedCategoryId.value))
    /** The view mode the shared link carries: the column count. */
    val sortType: State<Int> get() = columnCount
    /** The card settings a product is made with (none read yet). */
    val drawables: productcard.ProductCardAttributes? = null
    /** The brand's share, once its short link is made. */
    val shareIntent = mutableStateOf<share.ShareIntent?>(null)
    val repo = Repo()

    /** The query for the brand's page in the chosen order, category and tag. */
    fun buildParams(): Android_getProductBrandPageQuery = Android_getProductBrandPageQuery(AppConfig.getShopId(), brandId, sortMode.value, 0)
        .apply { categoryId = selectedCategoryId.value.takeIf { it > 0 }?.toString().orEmpty(); tagId = filterState.filterInfo.value.selectedFilterOption.tags.firstOrNull { it.id != filterState.brandTag.id }?.id.orEmpty() }

    /** The brand page's server reads: one page from [pageNo] on; the brand, banners, categories and total come with it. */
    inner class Repo {
        suspend fun loadSalePages(pageNo: Int, params: Android_getProductBrandPageQuery): List<Android_getProductBrandPageQuery.SalePage> {
            val query = Android_getProductBrandPageQuery(params.shopId, params.brandId, params.orderBy, pageNo)
                .apply { categoryId = params.categoryId; tagId = params.tagId }
            val page = withContext(Dispatchers.IO) { executeQuery(query) }?.data?.productBrandPage
            invalid = page == null
            if (page == null) return emptyList()
            brandInfo.value = BrandInfo(page.name.orEmpty(), page.imageUrl.orEmpty())
            readExtras(page)
            totalCount.value = page.totalCount ?: 0
            return page.salePageList.orEmpty().filterNotNull()
        }

        fun onSalePagesLoaded(salePages: List<ProductItem>) {}
    }
}
