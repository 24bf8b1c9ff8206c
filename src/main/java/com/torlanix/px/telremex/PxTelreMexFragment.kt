/*
 * Shows one page of a paged product listing in a RecyclerView, reading page state, header and
 * footer LiveData from a view model owned by the parent fragment and keyed by a page descriptor
 * taken from the arguments. onCreateView reads that descriptor and inflates the binding.
 * onViewCreated sets up the adapter, a two-column grid, click handlers, drag listeners and scroll
 * listeners. The per-page observers are attached in onResume and removed in onPause, so they run
 * only while the fragment is resumed. One CartInfo instance is shared by the adapter, the scroll
 * listener and the touch handler, and its load-state callback either asks the view model to load
 * more or refreshes rows.
 */
package com.torlanix.px.telremex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.torlanix.px.telremex.BrandTelreMexActivityConfig.ListDisplayMode
import com.torlanix.px.telremex.data.ServicePageWrapper
import com.torlanix.px.selectstore.dorvirex.NearbyRetailStoreStocksPopup
import com.torlanix.views.TorlanixEmptyView
import ea.StringResources
import i8.FragmentTelreMexBinding
import k5.dp
import app.productcard.CartInfo
import listeners.FooterObserver
import listeners.FunctionDelegateObserver
import listeners.HeaderObserver
import listeners.PageStateObserver
import listeners.TouchDetectLayoutBinderGroup
import launcher.IntentLauncher as SalePageRouter
import app.routing.extras.productPageRouteById
import o2.AnalyticsTracker
import app.salepage.adapter.TelreMexAdapter
import app.salepage.adapter.TelreMexAdapter.ViewType
import u3.BannerServices

class PxTelreMexFragment : Fragment() {

    lateinit var binding: FragmentTelreMexBinding
    // Shared with the parent so every page type reads from the same view model
    val viewModel: BrandTelreMexActivityConfig by viewModels(ownerProducer = { requireParentFragment() })
    /**
     * The same CartInfo acts as the adapter's qtyController, the list's scroll listener and the
     * touch-down handler, and onViewCreated gives it the layout manager and data source, so all of
     * these work on one shared state.
     */
    private val scrollHelper = CartInfo()
    val adapter = TelreMexAdapter().apply {
        qtyController = this@PxTelreMexFragment.scrollHelper
    }
    lateinit var itemDecoration: LineBindingRepository
    /**
     * Holds the first completely visible position, captured before a display-mode switch, so the
     * list can scroll back there after rebinding.
     */
    var scrollPosition = 0
    /**
     * Set in onCreateView and used as the key into pageStateMap and pageDataMap, so onResume and
     * onPause depend on onCreateView having run first.
     */
    private lateinit var pageType: ServicePageWrapper
    lateinit var emptyView: TorlanixEmptyView
    /**
     * The observers are kept as fields so the exact instances registered in onResume can be
     * removed in onPause.
     */
    private val pageStateObserver: PageStateObserver = PageStateObserver(this)
    private val headerObserver: HeaderObserver = HeaderObserver(this)
    private val footerObserver: FooterObserver = FooterObserver(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // If there are no arguments or no value under this key, a default descriptor with
        // ServiceType.Normal is used instead.
        pageType = arguments?.getParcelable<ServicePageWrapper>("com.torlanix.px.telremex.PxTelreMexFragment.page.type")
                ?: ServicePageWrapper("", service.ServiceType.Normal)
        val inflate = FragmentTelreMexBinding.inflate(inflater, container, false)
        binding = inflate
        return inflate.root
    }

    override fun onPause() {
        super.onPause()

        // The safe-call lookups skip any page that is missing from either map.
        viewModel.pageStateMap[pageType]?.removeObserver(pageStateObserver)
        viewModel.pageDataMap[pageType]?.headerData?.removeObserver(headerObserver)
        viewModel.pageDataMap[pageType]?.footerData?.removeObserver(footerObserver)
    }

    override fun onResume() {
        super.onResume()
        // Because onPause removed these observers, each resume can register the same instances
        // again without adding duplicates.
        viewModel.pageStateMap[pageType]?.observe(viewLifecycleOwner, pageStateObserver)
        viewModel.pageDataMap[pageType]?.headerData?.observe(viewLifecycleOwner, headerObserver)
        viewModel.pageDataMap[pageType]?.footerData?.observe(viewLifecycleOwner, footerObserver)

        // A full refresh on each resume rebinds every visible row.
        adapter.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recyclerView = binding.recyclerviewTelreMex
        recyclerView.adapter = adapter

        adapter.onNearByStocksClick = { salePageId, imageUrl, productName ->
            NearbyRetailStoreStocksPopup.newInstance(
                    salePageId,
                    productName,
                    imageUrl
            ).apply {
                clickCallback = PageSelectLambda(view)
            }.show(childFragmentManager, "NearByRetailStoreStocksPopup")
        }
        // A popup brought back after a recreation gets its click callback again.
        (childFragmentManager.findFragmentByTag("NearByRetailStoreStocksPopup") as? NearbyRetailStoreStocksPopup)?.clickCallback = PageSelectLambda(view)

        val gridLayoutManager = GridLayoutManager(view.context, 2)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {

            // In Grid mode a PRODUCT item takes 1 of the 2 spans, so two products share a row. In
            // Linear mode, PRODUCT items take both spans, as do PROMOTION, HEADER and every other
            // type, giving full-width rows.
            override fun getSpanSize(position: Int): Int {
                val viewType = adapter.getItemViewType(position)
                return when (viewType) {
                    ViewType.PROMOTION.id, ViewType.HEADER.id -> 2
                    ViewType.PRODUCT.id -> {
                        when (adapter.layoutType) {
                            ListDisplayMode.Linear -> 2
                            ListDisplayMode.Grid -> 1
                        }
                    }
                    else -> 2
                }
            }
        }
        recyclerView.layoutManager = gridLayoutManager

        // The dp values are converted to pixels with the display metrics before they are passed to
        // the item decoration.
        val gap = 6f.dp(resources.displayMetrics)
        val size1dp = 10f.dp(resources.displayMetrics)
        val size2dp = 14f.dp(resources.displayMetrics)
        itemDecoration = LineBindingRepository(gap, size1dp, size2dp)
        recyclerView.addItemDecoration(itemDecoration)
        recyclerView.itemAnimator = null

        adapter.onItemClick = { saleProductId, salePageTitle, salePageSN ->
            AnalyticsTracker.getInstance().trackProductClick(
                    getString(StringResources.fa_product),
                    saleProductId.toString(),
                    salePageTitle,
                    getString(StringResources.fa_sale_page_category),
                    null, null
            )
            SalePageRouter.productPageRouteById(saleProductId, false).routeWithCallback(requireActivity(), null)
        }
        adapter.onBannerClick = { data ->
            AnalyticsTracker.getInstance().trackClickEvent(
                    null,
                    getString(StringResources.fa_sale_page_category),
                    getString(StringResources.fa_category_banner),
                    null
            )
            val actionResolver = BannerServices.actionResolver
            actionResolver?.let {
                val request = viewModel.pageArgs.shopId
                val bannerAction = it.resolveAction(data.linkUrl)
                bannerAction?.launch(requireActivity())
            }
        }

        this.emptyView = binding.telremexEmptyImg
        this.emptyView.setMarginTopWithGravityTop(70)
        this.emptyView.actionView.visibility = View.GONE
        // On each mode change, this records the first fully visible position, reassigns the
        // adapter, updates the decoration and adapter layout, refreshes, and then scrolls back.
        // The decoration gets the raw value, while the adapter falls back to Grid when the value
        // is null.
        viewModel.displayMode.observe(viewLifecycleOwner, FunctionDelegateObserver { value ->
            val fisrtVisiblePosition = gridLayoutManager.findFirstCompletelyVisibleItemPosition()
            scrollPosition = fisrtVisiblePosition
            recyclerView.adapter = adapter
            itemDecoration.displayMode = value
            adapter.layoutType = value ?: ListDisplayMode.Grid
            adapter.notifyDataSetChanged()
            recyclerView.scrollToPosition(scrollPosition)
        })

        // Reports true only while the view model has a next page.
        adapter.autoSelectNextProvider = { viewModel.getNextPage() != null }
        scrollHelper.layoutManager = recyclerView.layoutManager
        recyclerView.addOnScrollListener(scrollHelper.scrollListener)

        val touchDetectLayout = binding.touchDetectLayout
        val viewBinder = TouchDetectLayoutBinderGroup(requireContext(), recyclerView, binding.topDragWording)

        touchDetectLayout.recyclerView = recyclerView
        // The view moves only when a previous page exists, by half the drag offset, so a 100 px
        // pull shifts the views 50 px.
        touchDetectLayout.setTopDraggingListener { offset ->
            if (viewModel.getPreviousPage() != null) {
                val f = offset * 0.5f
                viewBinder.moveAll(f)
            }
        }
        // Works like the top listener, but requires a next page and moves only the recycler view.
        touchDetectLayout.setBottomDraggingListener { offset ->
            viewModel.getNextPage()?.let {
                viewBinder.moveRecyclerView(offset * 0.5f)
            }
        }

        touchDetectLayout.setOnTopDragFinishListener {
            viewBinder.resetTopDrag(FirstStateBinder(this))
        }

        touchDetectLayout.setOnBottomDragFinishListener {
            viewBinder.resetBottomDrag(SecondStateBinder(this))
        }

        touchDetectLayout.setOnTouchDownListener { x, y ->
            scrollHelper.touchListener.invoke(x, y)
        }

        // Each new filtered list becomes the CartInfo data source before the full refresh, so the
        // helper and the adapter see the same items.
        viewModel.telreMex.observe(viewLifecycleOwner, FunctionDelegateObserver { filteredTelreMex ->
            scrollHelper.setDataSource(filteredTelreMex)
            adapter.notifyDataSetChanged()
        })

        // When true, the view model loads more data. Otherwise, the helper's nearest index is
        // refreshed alone, and a result of -1 means no such index exists, so the whole list is
        // refreshed instead.
        scrollHelper.onLoadStateChanged = { isMerge ->
            if (isMerge) {
                viewModel.loadMore()
            } else {
                scrollHelper.getIndexOfNearestRangeWithUnvisiblePositionRange().run {
                    if (this != -1) {
                        adapter.notifyItemChanged(this)
                    } else {
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    companion object {
        const val REQUEST_CODE_NONE = 0
    }
}
