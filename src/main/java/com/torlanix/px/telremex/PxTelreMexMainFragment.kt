package com.torlanix.px.telremex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.prefs.AnalyticsEventBuilder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.torlanix.R
import com.torlanix.base.views.appcompat.ActionBarFragment
import com.torlanix.px.service.ServiceDropDownView
import com.torlanix.px.telremex.data.ServicePageWrapper
import databinding.ServiceActionBarBinding
import listeners.SalePageFragmentAdapter
import listeners.ServiceSelectedLambda
import listeners.TabSetupRunnable
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.shopconfig.AppConfig
import app.ui.CollapsibleChipController
import app.ui.SubCategoryCollapseLayout
import app.ui.SubCategoryWrapper
import com.torlanix.base.views.custom.ScrimView
import com.torlanix.graphql.api.sidebar.Android_getSidebarQuery
import com.torlanix.retrofit.TorlaNixApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.CategoryChangedLambda
import listeners.CategoryRestoreEvent
import listeners.CategoryRestoreLambda
import listeners.CategorySelectedLambda
import listeners.DropdownSelectedLambda
import listeners.ScrollToCategoryLambda
import listeners.ShareButtonAction
import productbrand.category.list.CategoryAdapter
import productbrand.category.list.CategoryListUpdateLambda
import productbrand.category.list.CategoryWrapper
import retail.SelectedServiceType
import service.ServiceType

/**
 * The PX shops' category page (route "com.torlanix.base.router.args.PxTelreMexMainFragment", the
 * category id under "com.torlanix.extra.categoryId"): a page per service of the shop, each the
 * category's product list, switched by tab or by the service drop-down of the action bar.
 */
class PxTelreMexMainFragment : ActionBarFragment() {

    class Binding(val root: View) {
        val actionBar = ServiceActionBarBinding.bind(root.findViewById(R.id.px_service_action_bar_button))
        val tabLayout: TabLayout = root.findViewById(R.id.px_service_tabs)
        val viewPager: ViewPager2 = root.findViewById(R.id.px_service_pager)
        val serviceDropDown: ServiceDropDownView = root.findViewById(R.id.px_service_drop_down)
        val categoryList: RecyclerView = root.findViewById(R.id.px_category_list)
        /** The service drop-down under SalePageTabsBinder's name. */
        val selectionView: ServiceDropDownView get() = serviceDropDown
    }

    val viewModel: PxTelreMexMainViewModel by viewModels()
    /** The service pages' paged lists, read by each page ([PxTelreMexFragment]). */
    val pageViewModel: BrandTelreMexActivityConfig by viewModels { listeners.TelreMexViewModelFactory(product.PxTelreMexRepository()) }
    lateinit var binding: Binding
    var salePageCategoryId = 0
    var selectedServiceType: ServiceType = ServiceType.Normal

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = Binding(inflater.inflate(R.layout.px_telremex_main_fragment, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        salePageCategoryId = arguments?.getInt("com.torlanix.extra.categoryId") ?: 0
        selectedServiceType = SelectedServiceType.current ?: ServiceType.Normal
        val services = AnalyticsEventBuilder.getInstance(view.context).getServices()
            .map { ServicePageWrapper(it.name, it.serviceType) }
        pageViewModel.setup(salePageCategoryId, services, viewLifecycleOwner.lifecycleScope)
        val adapter = SalePageFragmentAdapter(this)
        binding.viewPager.adapter = adapter
        TabLayoutMediator(binding.tabLayout, binding.viewPager, ui.common.TabAndDropdownListener(adapter, 1)).attach()
        // The header, the pages, the tabs and the service drop-down from the service list.
        SalePageTabsBinder(this, binding.viewPager, binding.tabLayout, adapter, view).invoke(services)
        showCategories(view)
        view.findViewById<View>(R.id.px_category_share).setOnClickListener { ShareButtonAction(this).onShareClick() }
    }

    /** Set to let the next service choice keep the page's category instead of restoring the saved one. */
    var skipNextSelection = false
    private val subCategories = MutableLiveData<List<SubCategoryWrapper>>()

    /**
     * The category list over the pages (the side menu's main categories, [CategoryAdapter]) and the
     * chips of the shown one's sub-categories; a pick sends its category to every page's list.
     */
    private fun showCategories(view: View) {
        val categoryAdapter = CategoryAdapter()
        categoryAdapter.onItemClick = CategorySelectedLambda(this)
        binding.categoryList.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        binding.categoryList.adapter = categoryAdapter
        viewModel.categoryList.observe(viewLifecycleOwner, CategoryAdapter.CategoryListObserver(CategoryListUpdateLambda(categoryAdapter, ScrollToCategoryLambda(binding.categoryList, this))))
        val controller = CollapsibleChipController(
            view.findViewById<LinearLayout>(R.id.px_sub_category_container),
            view.findViewById<ScrimView>(R.id.px_sub_category_scrim),
            SubCategoryCollapseLayout(view.context), 0f, true,
        )
        controller.chipAdapter.selectionListener = CategoryChangedLambda(this)
        controller.observe(viewLifecycleOwner, subCategories)
        viewModel.category.observe(viewLifecycleOwner) { id ->
            showSubCategory(this, id)
            if (id == salePageCategoryId) return@observe
            salePageCategoryId = id
            pageViewModel.pageStates.values.forEach {
                it.salePageParams = it.salePageParams.copy(categoryId = id)
                it.dataSource?.invalidate()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            val query = Android_getSidebarQuery(AppConfig.getShopId(), null, null, true, false, false, false, false, false, false)
            val tree = runCatching {
                withContext(Dispatchers.IO) {
                    TorlaNixApiClient.graphQuery<Android_getSidebarQuery.Data?>(query.operationName(), query.queryDocument(), query.variables(), query.dataType())
                }
            }.getOrNull()?.shopCategoryListV2.orEmpty()
            val id = salePageCategoryId
            viewModel.setCategories(tree.map { main ->
                val kids = main.childList.orEmpty().map { SubCategoryWrapper(it.id, it.name.orEmpty(), it.id == id, it.name.orEmpty()) }
                CategoryWrapper(main.id, main.name.orEmpty(), kids, main.id == id || kids.any { it.isSelected })
            })
            viewModel.category.value = id
        }
    }

    /** The list was scrolled to the selected category: the chips close. */
    fun onCategoryListScrolled() {
    }

    /** Shows the saved category again (after a service choice). */
    fun restoreCategory() {
        CategoryRestoreLambda(this).invoke(CategoryRestoreEvent)
    }

    /** Shown while the share link is made. */
    val progressBarDialog by lazy { android.app.ProgressDialog(requireContext()) }

    /** A made share link: the progress goes and the link is shared. */
    class ShareResultLambda(private val fragment: PxTelreMexMainFragment) : (share.ShareIntent?) -> Unit {
        override fun invoke(share: share.ShareIntent?) {
            if (share == null) return
            fragment.progressBarDialog.dismiss()
            fragment.viewModel.shareInfo.value = null
            share.share(fragment.requireContext())
        }
    }

    class ShareResultObserver(private val onResult: (share.ShareIntent?) -> Unit) : Observer<share.ShareIntent?> {
        override fun onChanged(value: share.ShareIntent?) = onResult(value)
    }

    companion object {
        /** The chips of the selected main category, [categoryId] picked. */
        fun showSubCategory(fragment: PxTelreMexMainFragment, categoryId: Int) {
            val main = fragment.viewModel.categories.value.firstOrNull { it.selected }
            fragment.subCategories.value = main?.subCategoryList.orEmpty().map { it.withSelected(it.categoryId == categoryId) }
        }
    }

    /** The page's kept values (the sort order a sort choice stores). */
    val savedState = Bundle()

    // SalePageTabsBinder's form of this page.
    /** The service drop-down's action bar, which the drop-down's binding shows the service in. */
    val stateObserver: ServiceActionBarBinding get() = binding.actionBar

    /** Puts the services' header above the category list. */
    fun addHeader(header: View) {
        val column = binding.categoryList.parent as ViewGroup
        column.addView(header, column.indexOfChild(binding.categoryList))
    }
}
