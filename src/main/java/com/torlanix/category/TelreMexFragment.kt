/*
 * Shows one category's products as a paged RecyclerView list. The presenter holds the category,
 * order, filter and page size. Each change of any of these comes from the sort listener, the
 * filter host setter, a chip or the category tree sheet. It writes the presenter and then calls
 * reload, which builds a new paged list from the first page. The chip row and the tree sheet each
 * fetch the shop's sidebar category tree through a GraphQL query on Dispatchers.IO, in the view
 * lifecycle scope. The presenter is created in onViewCreated, so everything that reads it must run
 * after that.
 */
package com.torlanix.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.categorytree.CategoryTreeViewModel
import app.shopconfig.AppConfig
import com.torlanix.categorytree.CategoryTreeBottomSheetDialogFragment
import com.torlanix.graphql.api.sidebar.Android_getSidebarQuery
import com.torlanix.retrofit.TorlaNixApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.routing.extras.productPageRouteById
import app.salepage.filter.ProductBrandFilter
import app.salepage.filter.SalePageFilterHost
import app.salepage.filter.TelreMexFilterInfo
import com.torlanix.R
import com.torlanix.base.views.appcompat.ActionBarFragment
import com.torlanix.graphql.api.telreMex.Android_getTelreMexByIdQuery
import com.torlanix.search.result.orderv2.OrderBottomSheetDialogFragment
import com.torlanix.search.result.orderv2.OrderSelectListener
import filterstate.FilterViewState
import kotlinx.coroutines.launch
import launcher.IntentLauncher as SalePageRouter
import model.SaleEvent
import query.SalePageRequest
import com.torlanix.category.productfilter.SalePageBottomSheetDialogFragment
import telremex.PagingState
import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.salepage.adapter.TelreMexAdapter
import com.torlanix.px.telremex.BrandTelreMexActivityConfig.ListDisplayMode
import product.PxTelreMexRepository
import product.TelreMexDataSourceFactory
import product.TelreMexItem
import salepage.SalePageParams
import java.math.BigDecimal
import androidx.lifecycle.MutableLiveData
import app.ui.CollapsibleChipController
import app.ui.SubCategoryCollapseLayout
import app.ui.SubCategoryWrapper
import com.torlanix.base.views.custom.ScrimView
import com.torlanix.data.model.category.Category

/**
 * The category page (route "com.torlanix.base.router.args.TelreMexFragment", the category id under
 * "com.torlanix.extra.categoryId"): the category's products from [TelreMexPresenter], the sort
 * sheet, the filter sheet ([SalePageFilterHost]), the next page when the list reaches its end; a
 * product opens its product page.
 */
class TelreMexFragment : ActionBarFragment(), SalePageFilterHost {

    /**
     * Created in onViewCreated. Reading it earlier, for example from orderSelectListener before
     * the view exists, throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: TelreMexPresenter
    /**
     * The sort sheet's options are every PagingState value, in declaration order.
     */
    val orderOptions: List<SaleEvent> = PagingState.values().toList()
    /**
     * The options offered are all PagingState values, so the cast holds for any option picked from
     * orderOptions.
     */
    val orderSelectListener = OrderSelectListener { order ->
        presenter.currentOrder = order as PagingState
        reload()
    }
    private val adapter = TelreMexAdapter()
    /**
     * The current paged list is kept so that the next reload can detach its observer. Without
     * this, an old list would keep submitting pages to the shared adapter.
     */
    private var pagedList: LiveData<PagedList<TelreMexItem<*>>>? = null
    /**
     * Kept for the same reason as pagedList, so that only the newest factory drives the empty
     * text.
     */
    private var loadingState: LiveData<*>? = null
    private lateinit var empty: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.category_telremex_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing "com.torlanix.extra.categoryId" argument gives category 0.
        presenter = TelreMexPresenter(arguments?.getInt("com.torlanix.extra.categoryId") ?: 0)
        // The presenter's work is tied to the view lifecycle, so it is cancelled when the view is
        // destroyed.
        presenter.scope = viewLifecycleOwner.lifecycleScope
        val list = view.findViewById<RecyclerView>(R.id.category_product_list)
        list.layoutManager = LinearLayoutManager(view.context)
        list.adapter = adapter
        adapter.layoutType = ListDisplayMode.Linear
        // Only the sale page id is used to route to the product page. The other two callback
        // values are ignored.
        adapter.onItemClick = { salePageId, _, _ ->
            SalePageRouter.productPageRouteById(salePageId, false).routeWithCallback(view.context, null)
        }
        empty = view.findViewById(R.id.category_empty)
        view.findViewById<View>(R.id.category_sort).setOnClickListener(telremex.OrderClickListener(this, 0))
        view.findViewById<View>(R.id.category_filter).setOnClickListener(telremex.ClickHandler(this, 0))
        view.findViewById<View>(R.id.category_tree).setOnClickListener { showCategoryTree() }
        // reload runs before the chips are set up. The chip lookup reads presenter.category only
        // after its network call returns.
        reload()
        showSubCategories(view)
    }

    /** The sub-category chips of the page's category (from the side menu's tree, as the server gives it). */
    private val subCategories = MutableLiveData<List<SubCategoryWrapper>>()
    /**
     * The category list the chips were last built from. A chip selection rebuilds the chips from
     * this list, so the same set stays and only the checked mark moves.
     */
    private var siblings: List<Category> = emptyList()

    /**
     * The chip row over the list ([CollapsibleChipController]): the category's children, or when it
     * has none, its parent's children with it picked. A chip picks its sub-category and the list follows.
     */
    private fun showSubCategories(view: View) {
        val controller = CollapsibleChipController(
            view.findViewById<LinearLayout>(R.id.category_sub_category_container),
            view.findViewById<ScrimView>(R.id.category_sub_category_scrim),
            SubCategoryCollapseLayout(view.context), 0f, true,
        )
        // A chip selection switches the list to that sub-category. The chips are rebuilt from
        // siblings with only the picked id marked selected.
        controller.chipAdapter.selectionListener = { id ->
            presenter.category = id
            subCategories.value = siblings.map { SubCategoryWrapper(it.id, it.name.orEmpty(), it.id == id, it.name.orEmpty()) }
            reload()
        }
        controller.observe(viewLifecycleOwner, subCategories)
        viewLifecycleOwner.lifecycleScope.launch {
            val query = Android_getSidebarQuery(AppConfig.getShopId(), null, null, true, false, false, false, false, false, false)
            // A failed call or null data gives an empty tree, so no chips are shown. The list
            // itself still loads.
            val tree = runCatching {
                withContext(Dispatchers.IO) {
                    TorlaNixApiClient.graphQuery<Android_getSidebarQuery.Data?>(query.operationName(), query.queryDocument(), query.variables(), query.dataType())
                }
            }.getOrNull()?.shopCategoryListV2.orEmpty()
            // The id is read after the response arrives. A category picked while the fetch was
            // running is the one that gets looked up.
            val id = presenter.category
            // Depth-first search of the tree. Example with tree A{B{C,D}}: for id B, the search at
            // A finds B among A's children, and B's children [C,D] are returned. For id C, A's
            // children [B] do not contain C, so the search recurses into [B]. There B's children
            // contain C, C has no children, so ifEmpty returns the siblings [C,D].
            fun find(list: List<Category>): List<Category>? {
                for (c in list) {
                    val kids = c.childList.orEmpty()
                    if (c.id == id) return kids
                    if (kids.any { it.id == id }) return kids.first { it.id == id }.childList.orEmpty().ifEmpty { kids }
                    find(kids)?.let { return it }
                }
                // Null means the id is not in the tree. It becomes an empty chip list at the line
                // that assigns siblings.
                return null
            }
            siblings = find(tree).orEmpty()
            subCategories.value = siblings.map { SubCategoryWrapper(it.id, it.name.orEmpty(), it.id == id, it.name.orEmpty()) }
        }
    }

    /**
     * The category tree sheet over the shop's categories (the side menu's, from the server); a
     * confirmed category's products replace the list.
     */
    private fun showCategoryTree() {
        // This ViewModel is scoped to the activity, so the categories set here are held by the
        // activity-wide instance, not this fragment's.
        val treeViewModel = ViewModelProvider(requireActivity())[CategoryTreeViewModel::class.java]
        // The fetch runs alongside the sheet, which is shown right away without waiting. On
        // failure, the view model keeps whatever categories it already had.
        viewLifecycleOwner.lifecycleScope.launch {
            val query = Android_getSidebarQuery(AppConfig.getShopId(), null, null, true, false, false, false, false, false, false)
            runCatching {
                withContext(Dispatchers.IO) {
                    TorlaNixApiClient.graphQuery<Android_getSidebarQuery.Data?>(query.operationName(), query.queryDocument(), query.variables(), query.dataType())
                }
            }.getOrNull()?.shopCategoryListV2?.let { treeViewModel.setCategories(it) }
        }
        CategoryTreeBottomSheetDialogFragment().apply {
            // The current category is passed in as the tree's selected id.
            arguments = Bundle().apply { putInt("key.category.tree.selected.id", presenter.category) }
            // A confirmed item replaces the category and reloads from the first page. Order and
            // filter are kept.
            onCategorySelected = { item ->
                presenter.category = item.id
                reload()
            }
        }.show(childFragmentManager, "CategoryTree")
    }

    /**
     * Reads the list afresh from its first page: a paged list over [TelreMexDataSourceFactory] in
     * the presenter's category, order and filter; the next page loads as the list nears its end.
     */
    fun reload() {
        val params = SalePageParams(presenter.category, presenter.currentOrder, false, presenter.filter)
        val scope = viewLifecycleOwner.lifecycleScope
        // Each reload gets a fresh factory, and with it a fresh data source, so no page or item of
        // the previous category is reused.
        val factory = TelreMexDataSourceFactory(scope, scope, PxTelreMexRepository(), params)
        // Page size comes from presenter.paging, which defaults to 20. A prefetch distance of 5
        // with a size of 20 means the next page is requested once the list shows items within 5 of
        // the end, around item 15. With placeholders off, the list only grows as pages arrive.
        val config = PagedList.Config.Builder().setPageSize(presenter.paging.pageSize)
            .setPrefetchDistance(5).setEnablePlaceholders(false).build()
        pagedList?.removeObservers(viewLifecycleOwner)
        pagedList = LivePagedListBuilder(factory, config).build().also {
            it.observe(viewLifecycleOwner) { page -> adapter.submitList(page) }
        }
        loadingState?.removeObservers(viewLifecycleOwner)
        loadingState = factory.loadingStateLiveData
        // The factory's boolean value decides whether the empty text shows: true shows it, false
        // hides it.
        factory.loadingStateLiveData.observe(viewLifecycleOwner) { isEmpty ->
            empty.visibility = if (isEmpty) View.VISIBLE else View.GONE
        }
    }

    /**
     * Both price bounds are passed as zero; only the current filter choice is carried to the
     * sheet.
     */
    override val filterInfo: TelreMexFilterInfo
        get() = TelreMexFilterInfo(BigDecimal.ZERO, BigDecimal.ZERO, selectedTelreMexFilterOption = presenter.filter)

    override fun setSelectedFilterOption(selectedFilterOption: ProductBrandFilter) {
        // The chosen filter replaces the old one, and the list reloads from its first page.
        presenter.filter = selectedFilterOption
        reload()
    }

    /**
     * The filter counts as active whenever the current filter is not equal to a freshly
     * constructed ProductBrandFilter.
     */
    override val filterSource: FilterViewState
        get() = FilterViewState(presenter.filter != ProductBrandFilter())
}
