/*
 * Builds and runs the first screen of a product page: one RecyclerView whose rows (image pager,
 * option bars, applicable activities, delivery, selling points, tags, recommendations, boards and
 * a pull-up prompt) are assembled from data held by the host ProductPageActivity plus the
 * fragment's arguments. newInstance writes the arguments Bundle, and onCreateView reads it and
 * creates the list and an empty FirstScreenAdapter. onViewCreated then calls setupProductPage,
 * which registers a view holder per row model, appends the rows in display order and attaches the
 * adapter. Listener objects built with this fragment route row events back to it, and
 * onApplicableActivityClick opens the matching activity, rule or coupon screen. Scroll offset and
 * pager height survive recreation through the saved state, and the pager's page index is pushed to
 * every row as a change payload.
 */
package com.torlanix.product.firstscreen

import activitynav.ActivityNavigator
import analytics.AnalyticsTracker as GaTracker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.AppContextHolder
import appcore.AppId
import appcore.AppLayout
import appcore.AppString
import applicableactivity.ApplicableActivityDetailView
import applicableactivity.SharedPageData
import baseresource.BaseDimen
import baseresource.BaseString
import staffboard.RelatedWork as BoardItem
import com.torlanix.base.views.appcompat.ActionBarFragment
import com.torlanix.data.model.cytero.v2.CouponType
import com.torlanix.data.model.salepage.RegularOrderProvider
import com.torlanix.data.model.salepage.SalePageSmartTagData
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import com.torlanix.nineyirouter.TorlaNixRouter
import com.torlanix.product.ProductActionListener
import com.torlanix.product.ProductItemDecoration
import com.torlanix.product.ProductMultiTypeAdapter
import com.torlanix.product.ProductPageActivity
import com.torlanix.product.ProductPageListener
import com.torlanix.product.ProductRecyclerView
import com.torlanix.product.ProductViewModel
import com.torlanix.product.SpecChartListener
import com.torlanix.product.data.SalePageReviewPreview
import com.torlanix.product.data.SpecChartViewData
import com.torlanix.product.firstscreen.model.ProductApplicableActivityDetailModel
import coupondetail.CouponDetailRoute
import couponlist.CouponListRouteBuilder
import app.coupon.routing.WelvoNixTab as CouponListTab
import product2.ApplicableActivityItem as ApplicableActivityDetailItem
import hostconfig.HostConfig
import itemmodel.AdModel
import itemmodel.ApplicableActivityFooterModel
import itemmodel.ApplicableActivityHeaderModel
import itemmodel.BoardModuleModel
import itemmodel.BrandTagModel
import itemmodel.DeliveryModel
import itemmodel.EmptySpaceModel
import itemmodel.PleasePullUpModel
import itemmodel.ProductPagerModel
import itemmodel.RecommendProductModel
import itemmodel.SkuOptionsBarModel
import itemmodel.SmartTagModuleModel
import itemmodel.SpecChartOptionsBarModel
import itemmodel.StoreStockQueryModel
import itemviewholder.AdViewHolder
import itemviewholder.ApplicableActivityDetailViewHolder
import itemviewholder.ApplicableActivityFooterViewHolder
import itemviewholder.ApplicableActivityHeaderViewHolder
import app.product.viewholder.BrandTagViewHolder
import itemviewholder.DeliveryViewHolder
import itemviewholder.EmptyViewHolder
import itemviewholder.PleasePullUpViewHolder
import itemviewholder.ProductPagerViewHolder
import itemviewholder.RecommendProductViewHolder
import itemviewholder.SkuOptionsBarViewHolder
import app.product.viewholder.SmartTagViewHolder as SmartTagModuleViewHolder
import app.product.viewholder.OptionsBarTitleViewHolder as SpecChartOptionsBarViewHolder
import app.product.viewholder.OptionsBarTextViewHolder as StoreStockQueryViewHolder
import landingpage.LandingPageImage
import pagedata.PageDataHolder
import pagestate.ProductPageStateViewModel
import routes.RoutePaths
import salepage.SalePageStatus
import app.product.listeners.ActivityDetailEventListener as ApplicableActivityDetailListener
import app.product.listeners.ShowActivityDialogListener
import app.product.listeners.ShowDeliveryDialogListener
import screenadapter.FirstScreenAdapter
import app.product.listeners.ProductScrollListener as FirstScreenScrollListener
import app.product.listeners.TabSelectListener as PagerClickListener
import app.product.listeners.PageChangeEventListener as PleasePullUpListener
import screenadapter.PriceClickListener
import screenadapter.ProductEventObserver
import app.product.listeners.HeaderParallaxScrollListener as ScrollDirectionListener
import app.product.listeners.ShareTarget as ShareClickListener
import app.product.listeners.SaleInfoEventListener as SkuOptionsBarListener
import app.product.listeners.SpecChartEventListener as SpecChartBarListener
import app.product.listeners.StoreStockEventListener
import screenadapter.VideoClickListener
import app.shopconfig.AppConfig as ShopConfig
import appconfig.SoldOutActionType
import textmodel.DottedTextModel
import textmodel.SimpleHeaderModel
import textviewholder.DottedTextViewHolder
import textviewholder.SimpleHeaderViewHolder
import uiutils.ActionBarMode
import uiutils.ColorUtils
import uiutils.DimenUtils

/**
 * Most fields start empty and are filled from the arguments in onCreateView or from the host
 * activity in setupProductPage, so they only hold page data after onViewCreated has run.
 */
class ProductFirstScreenFragment : ActionBarFragment(), ApplicableActivityDetailView.Listener {

    /**
     * Taken from the IS_SHOPPING_CART_KEY argument, which newInstance fills from its isReload
     * flag.
     */
    @JvmField
    var isShoppingCart: Boolean = false
    /**
     * Read from the arguments as a Serializable and copied into the pager row model; null when
     * none was passed.
     */
    var regularOrderProvider: RegularOrderProvider? = null
    /**
     * Both view models come from the host activity's ViewModelProvider in onCreateView, so they
     * are shared with anything else scoped to that activity; every later use force-unwraps them,
     * so they must not be read before onCreateView.
     */
    var productViewModel: ProductViewModel? = null
    var lifecycleViewModel: ProductPageStateViewModel? = null
    var recyclerView: ProductRecyclerView? = null
    var pageDataHolder: PageDataHolder? = null
    var sharedPageData: SharedPageData? = null
    /**
     * Replaced by a fresh instance in refreshData, so view-holder registrations and rows from an
     * earlier build are not carried over.
     */
    var adapter: FirstScreenAdapter? = null
    @JvmField
    var salePageId: Int = 0
    @JvmField
    var salePageWrapper: SalePageWrapper? = null
    var bannerList: List<BoardItem>? = null
    var smartTagData: SalePageSmartTagData? = null
    /**
     * Set from the wrapper's statusDef in setupProductPage; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var salePageStatus: SalePageStatus
    var shareToBuy: Boolean = false
    /**
     * Replaced on each setupProductPage with a copy of the host's list; the header shows its size,
     * and at most its first five entries become detail rows.
     */
    @JvmField
    var applicableActivities: ArrayList<ProductApplicableActivityDetailModel> = arrayListOf()
    /** The open sheet of all applicable activities (the footer's), if any. */
    @JvmField
    var activityDialog: android.app.Dialog? = null
    /** The open payment-and-delivery sheet of the delivery row, if any. */
    @JvmField
    var deliveryDialog: android.app.Dialog? = null
    var tagList: ArrayList<String>? = null
    var descriptions: Array<String>? = null
    var ads: Array<String>? = null
    /**
     * Default built from false, 0.0, 0 and an empty list; onCreateView replaces it only when the
     * arguments carry a review preview.
     */
    var reviewPreview: SalePageReviewPreview = SalePageReviewPreview(
        false,
        0.0,
        0,
        listOf()
    )
    /**
     * From STOCK_QTY_KEY, 0 when absent, and passed on to the pager row.
     */
    var stockQty: Int = 0
    /**
     * Holds the SKU options row added by setupProductPage; null until a build adds one.
     */
    var skuSection: SkuOptionsBarModel? = null
    /**
     * The three listener fields point at the host context when it implements the matching
     * interface; onAttach sets them and onDetach clears them, so they are null whenever the
     * fragment is detached.
     */
    @JvmField
    var productListener: ProductActionListener? = null
    @JvmField
    var pageListener: ProductPageListener? = null
    @JvmField
    var chartListener: SpecChartListener? = null
    /**
     * From the arguments; when non-null it enables both the spec chart view holder registration
     * and the spec chart row itself.
     */
    @JvmField
    var specChartData: SpecChartViewData? = null

    /**
     * DontChange leaves the host's action bar as it is while this fragment is shown.
     */
    override fun getTitleBarMode(): ActionBarMode {
        return ActionBarMode.DontChange
    }

    /**
     * Last pager page index, from the activity result or 0; onResume and onActivityResult pass it
     * as the change payload to every row so the pager can show that page.
     */
    var pageIndex: Int = 0

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with RESULT_OK is handled, and the intent must then be non-null. A
        // missing extra gives 0. Example: an extra of 3 sets pageIndex to 3, and rows 0 to
        // itemCount-1 are all notified with payload 3.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            pageIndex = data!!.getIntExtra(
                "resultExtraPageIndex", 0
            )
            adapter!!.notifyItemRangeChanged(0, adapter!!.itemSource.getItemCount(), pageIndex)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ProductActionListener) {
            productListener = context
        }
        if (context is ProductPageListener) {
            pageListener = context
        }
        if (context is SpecChartListener) {
            chartListener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // ViewModelProvider(requireActivity()) hands back the same instances to every caller using
        // this activity as owner, so state set by the host is visible here.
        productViewModel = ViewModelProvider(requireActivity())[ProductViewModel::class.java]
        lifecycleViewModel =
            ViewModelProvider(requireActivity())[ProductPageStateViewModel::class.java]

        arguments?.let { bundle ->
            isShoppingCart = bundle.getBoolean(IS_SHOPPING_CART_KEY)
            // Reads the keys written by newInstance; each getter falls back to false, 0 or null
            // when its key is absent, and a missing review preview keeps the default above.
            salePageId = bundle.getInt(SALE_PAGE_ID_KEY)
            tagList = bundle.getStringArrayList(TAGS_KEY)
            descriptions = bundle.getStringArray(DESCRIPTIONS_KEY)
            ads = bundle.getStringArray(ADS_KEY)
            bundle.getParcelable<SalePageReviewPreview>(REVIEW_PREVIEW_KEY)?.let {
                reviewPreview = it
            }
            stockQty = bundle.getInt(STOCK_QTY_KEY, 0)
            // The cast to a nullable type yields null when no provider was stored.
            regularOrderProvider =
                bundle.getSerializable(REGULAR_ORDER_PROVIDER_KEY) as RegularOrderProvider?
            specChartData = bundle.getParcelable(SPEC_CHART_VIEW_DATA_KEY)
        }

        val layout = inflater.inflate(AppLayout.fragment_product_first_screen, container, false)
        recyclerView = layout.findViewById(AppId.fragment_product_first_screen_recyclerview)
        recyclerView!!.layoutManager = LinearLayoutManager(context)
        // The adapter starts empty and is not attached here; setupProductPage fills it and then
        // attaches it.
        adapter = FirstScreenAdapter()
        return layout
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the scroll offset and the cached pager height; onViewStateRestored writes them
        // back so isViewPagerScrolledPastHalf can answer before the pager row is laid out again.
        outState.putInt(SCROLL_Y_KEY, recyclerView!!.getComputedScrollY())
        outState.putInt(VIEWPAGER_HEIGHT_KEY, recyclerView!!.getViewPagerCacheHeight())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Rows are built first and only then is ProductEventObserver attached. The LiveData it
        // observes is the value held in productEvent, cast to MutableLiveData, and the view
        // lifecycle owner ends observation when the view is destroyed.
        setupProductPage()

        (productViewModel!!.productEvent.value as MutableLiveData<*>)
            .observe(viewLifecycleOwner, ProductEventObserver(this))
    }

    override fun onResume() {
        super.onResume()
        // Tells the shared page-state view model the page resumed, then reapplies pageIndex to
        // every row as a payload.
        lifecycleViewModel!!.notifyPageResumed()
        adapter!!.notifyItemRangeChanged(0, adapter!!.itemSource.getItemCount(), pageIndex)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        if (savedInstanceState != null) {
            // Restores what onSaveInstanceState stored; keys that are absent read as 0.
            recyclerView!!.setComputedScrollY(savedInstanceState.getInt(SCROLL_Y_KEY))
            recyclerView!!.viewPagerCacheHeight = savedInstanceState.getInt(VIEWPAGER_HEIGHT_KEY)
        }
    }

    override fun onDetach() {
        super.onDetach()
        productListener = null
        pageListener = null
        chartListener = null
    }

    /**
     * Returns whether the list has scrolled at least two thirds of the image pager's height, or
     * true when that height is unknown. The height comes from the pager view when its row is laid
     * out (and is then cached on the list), otherwise from the cached value. Example: a pager
     * height of 900 gives a limit of 600; scrollY 300 gives a ratio of 0.5, so false, and scrollY
     * 600 gives 1.0, so true.
     */
    fun isViewPagerScrolledPastHalf(): Boolean {
        val adapter = adapter
        val recyclerView = recyclerView
        var maxScrollY = 0

        if (adapter != null && recyclerView != null) {
            // getItemPosition finds the pager row by its model class; findViewByPosition returns
            // null when that row is not laid out, for example when it has scrolled off screen.
            val pagerViewPosition: Int =
                adapter.getItemPosition(ProductPagerModel::class.java)
            val view = recyclerView.layoutManager!!.findViewByPosition(pagerViewPosition)
            if (view != null) {
                val viewPager = view.findViewById<View>(AppId.viewholder_product_pager_pager)
                if (viewPager != null) {
                    // Refreshing the cache lets later calls still measure after the row has left
                    // the screen.
                    recyclerView.viewPagerCacheHeight = viewPager.measuredHeight
                    maxScrollY = Math.max(viewPager.measuredHeight * 2 / 3, 0)
                }
            } else {
                val cacheHeight = recyclerView.getViewPagerCacheHeight()
                if (cacheHeight > 0) {
                    maxScrollY = Math.max(cacheHeight * 2 / 3, 0)
                }
            }
        }

        // 如果無法計算最大滾動距離,預設為 true
        if (maxScrollY <= 0) {
            return true
        }

        // 計算滾動比例
        val scrollRatio =
            (recyclerView?.getComputedScrollY() ?: 0).toFloat() / maxScrollY.toFloat()

        // A null list would count as scroll 0, but that case has already returned true above,
        // because maxScrollY stays 0 without a list.
        return scrollRatio >= 1.0f
    }

    /**
     * Builds the whole first screen from the host ProductPageActivity and the arguments: reads the
     * host's data, registers a view holder per row model, appends rows top to bottom, sets the
     * adapter's click listeners, then attaches the adapter and calls notifyDataSetChanged. The
     * host must be a ProductPageActivity, since the cast throws otherwise, and nothing is built or
     * attached while its salePageWrapper is null.
     */
    fun setupProductPage() {
        val productPageActivity = activity as ProductPageActivity
        if (productPageActivity.salePageWrapper == null) {
            return
        }

        // data
        salePageWrapper = (activity as ProductPageActivity).salePageWrapper
        bannerList = (activity as ProductPageActivity).boardItems
        smartTagData = (activity as ProductPageActivity).smartTagData
        // Clearing first also empties the previous list object for anything still holding it,
        // before the field is replaced by a copy of the host's list.
        applicableActivities.clear()
        applicableActivities = ArrayList((activity as ProductPageActivity).applicableActivities)
        // statusDef must equal the name of a SalePageStatus constant, case included; any other
        // string makes valueOf throw IllegalArgumentException.
        salePageStatus = SalePageStatus.valueOf(
            salePageWrapper!!.statusDef
        )
        shareToBuy = salePageWrapper!!.isShareToBuy
        shareInfo = salePageWrapper!!.title

        // adapter
        adapter!!.registerViewHolder(
            ProductPagerModel::class.java,
            ProductPagerViewHolder::class.java,
            AppLayout.viewholder_product_pager,
            null
        )
        // Each registration maps a row model class to its view holder, layout and optional
        // listener. The three options-bar rows share one layout with different view holders, and
        // the spec chart one is registered only when chart data exists, matching the condition
        // under which its row is added later.
        adapter!!.registerViewHolder(
            SkuOptionsBarModel::class.java, SkuOptionsBarViewHolder::class.java, AppLayout.viewholder_product_options_bar,
            SkuOptionsBarListener(this)
        )
        if (specChartData != null) {
            adapter!!.registerViewHolder(
                SpecChartOptionsBarModel::class.java,
                SpecChartOptionsBarViewHolder::class.java,
                AppLayout.viewholder_product_options_bar,
                SpecChartBarListener(this)
            )
        }
        adapter!!.registerViewHolder(
            StoreStockQueryModel::class.java,
            StoreStockQueryViewHolder::class.java,
            AppLayout.viewholder_product_options_bar,
            StoreStockEventListener(this)
        )
        adapter!!.registerViewHolder(
            ApplicableActivityHeaderModel::class.java,
            ApplicableActivityHeaderViewHolder::class.java,
            AppLayout.viewholder_product_applicable_activity_header,
            null
        )
        adapter!!.registerViewHolder(
            ApplicableActivityDetailItem::class.java, ApplicableActivityDetailViewHolder::class.java,
            AppLayout.viewholder_product_applicable_activity_detail,
            ApplicableActivityDetailListener(this)
        )
        adapter!!.registerViewHolder(
            ApplicableActivityFooterModel::class.java,
            ApplicableActivityFooterViewHolder::class.java,
            AppLayout.viewholder_product_applicable_activity_footer,
            ShowActivityDialogListener(this)
        )
        adapter!!.registerViewHolder(
            DeliveryModel::class.java,
            DeliveryViewHolder::class.java,
            AppLayout.viewholder_product_delivery,
            ShowDeliveryDialogListener(this)
        )
        adapter!!.registerViewHolder(AdModel::class.java, AdViewHolder::class.java, AppLayout.viewholder_product_ad, null)
        adapter!!.registerViewHolder(
            BrandTagModel::class.java,
            BrandTagViewHolder::class.java,
            AppLayout.viewholder_product_brand_tag,
            null
        )
        adapter!!.registerViewHolder(
            SimpleHeaderModel::class.java,
            SimpleHeaderViewHolder::class.java,
            AppLayout.viewholder_product_simple_header,
            null
        )
        adapter!!.registerViewHolder(
            DottedTextModel::class.java,
            DottedTextViewHolder::class.java,
            AppLayout.viewholder_product_dotted_textview,
            null
        )
        adapter!!.registerViewHolder(
            BoardModuleModel::class.java,
            app.product.viewholder.StaffBoardRelatedWorksViewHolder::class.java,
            AppLayout.viewholder_product_staff_board_related_works,
            null
        )
        adapter!!.registerViewHolder(
            SmartTagModuleModel::class.java,
            SmartTagModuleViewHolder::class.java,
            AppLayout.viewholder_product_smart_tag_module,
            null
        )
        adapter!!.registerViewHolder(
            RecommendProductModel::class.java,
            RecommendProductViewHolder::class.java,
            AppLayout.viewholder_product_recommend_product,
            null
        )
        adapter!!.registerViewHolder(
            PleasePullUpModel::class.java,
            PleasePullUpViewHolder::class.java,
            AppLayout.viewholder_product_please_pull_up,
            PleasePullUpListener(this)
        )
        adapter!!.registerViewHolder(
            EmptySpaceModel::class.java,
            EmptyViewHolder::class.java,
            AppLayout.viewholder_product_empty,
            null
        )

        // model
        // Product Pager
        val salePageId = salePageId

        // The local val salePageWrapper is smart-cast to non-null after the !! in the TelriNex
        // check, so the pager assignments below need no further unwrapping.
        val productPageActivityModel = productPageActivity
        val salePageWrapper = salePageWrapper

        val tagList = tagList
        val reviewPreview = reviewPreview
        val stockQty = stockQty
        val regularOrderProvider = regularOrderProvider
        val tagNameList = productPageActivityModel.labelList
        val salePageLandingPageLinkModel = productPageActivityModel.landingPageInfo
        // The TelriNex list link is built only when the wrapper asks for it: https, the web host
        // from HostConfig, the wrapper's URI and the shop id as the shopId query; otherwise the
        // pager gets null.
        val telriNexList = if (salePageWrapper!!.isShowTelriNexList) {
            "https://" + HostConfig.provider.getWebHost() + salePageWrapper.telriNexListUri +
                    "?shopId=" + ShopConfig.getShopId()
        } else {
            null
        }

        val isReactLandingPage: Boolean
        val reactLandingPageImages: List<LandingPageImage>
        // Without landing-page info the pager gets no React landing page and an empty image list.
        if (salePageLandingPageLinkModel != null) {
            isReactLandingPage = salePageLandingPageLinkModel.isReactLandingPage
            reactLandingPageImages = salePageLandingPageLinkModel.images
        } else {
            isReactLandingPage = false
            reactLandingPageImages = emptyList()
        }
        // The pager model is filled field by field from the wrapper, the arguments (tags, stock,
        // review preview, regular order) and the host's label list.
        val pagerModel = ProductPagerModel(0)
        pagerModel.isReactLandingPage = false
        pagerModel.landingPageImages = emptyList()
        pagerModel.salePageId = salePageId
        pagerModel.telriNexListUrl = telriNexList
        pagerModel.imageList = salePageWrapper.imageList
        pagerModel.title = salePageWrapper.title
        pagerModel.price = salePageWrapper.price
        pagerModel.minPrice = salePageWrapper.minPrice
        pagerModel.maxPrice = salePageWrapper.maxPrice
        pagerModel.suggestPrice = salePageWrapper.suggestPrice
        pagerModel.minSuggestPrice = salePageWrapper.minSuggestPrice
        salePageWrapper.maxSuggestPrice
        pagerModel.statusDef = salePageWrapper.statusDef
        pagerModel.displayExcludeCyteRoDiscount = salePageWrapper.isDisplayExcludeCyteRoDiscount
        pagerModel.showSoldQty = salePageWrapper.isShowSoldQty
        pagerModel.soldQty = salePageWrapper.soldQty
        pagerModel.majorList = salePageWrapper.majorList
        salePageWrapper.payProfileTypeDefList
        pagerModel.sellingStartDateTime = salePageWrapper.sellingStartDateTime
        pagerModel.tags = tagList
        pagerModel.firstScreenLeadingYoutubeUrl = salePageWrapper.firstScreenLeadingYoutubeURL
        pagerModel.firstScreenTailingYoutubeUrl = salePageWrapper.firstScreenTailingYoutubeURL
        pagerModel.isPurchaseExtra = salePageWrapper.isPurchaseExtra
        pagerModel.purchaseExtraAmountThreshold = salePageWrapper.purchaseExtraAmountThreshold
        pagerModel.hiddenSalePage = salePageWrapper.isHiddenSalePage
        pagerModel.hasSku = salePageWrapper.hasSKU()
        pagerModel.showStockQty = salePageWrapper.isShowStockQty
        pagerModel.stockQty = stockQty
        pagerModel.pointsPayProduct = salePageWrapper.isPointsPayProduct
        pagerModel.pointsPayPairs = salePageWrapper.pointsPayPairs
        pagerModel.enableBookingPickupDate = salePageWrapper.isEnableBookingPickupDate
        pagerModel.prepareDays = salePageWrapper.prepareDays
        pagerModel.availablePickupStartDateTime = salePageWrapper.availablePickupStartDateTime
        pagerModel.availablePickupEndDateTime = salePageWrapper.availablePickupEndDateTime
        pagerModel.locationId = salePageWrapper.locationId
        pagerModel.skuPropertySetList = salePageWrapper.skuPropertySetList
        pagerModel.reviewPreview = reviewPreview
        pagerModel.regularOrderProvider = regularOrderProvider
        pagerModel.displayTagGroups = salePageWrapper.displayTagGroups
        pagerModel.comingSoon = salePageWrapper.isComingSoon
        pagerModel.talmeRia = salePageWrapper.talmeRia
        pagerModel.promotionPriceList = salePageWrapper.promotionPriceList
        salePageWrapper.isRestricted
        pagerModel.labelList = tagNameList
        pagerModel.isReactLandingPage = isReactLandingPage
        pagerModel.landingPageImages = reactLandingPageImages
        // Options Bar
        val optionsBarItemDeco =
            com.google.android.exoplayer2.trackselection.DensityUtils.dpToPx(AppContextHolder.context, 8f)

        // optionsBarItemDeco is the value from dpToPx(8f) and is passed as the third addItem
        // argument for most rows below; the pager row comes first and is added with every spacing
        // value 0.
        val mediumSpace = DimenUtils.getDimen(BaseDimen.slarge_space)

        // ProductPagerViewHolder
        adapter!!.addItem(pagerModel, 0, 0, 0)

        // SKUOptionsBarViewHolder
        if (salePageWrapper!!.hasSKU()) {
            // The SKU row opens expanded for Normal or NoStart pages, or for SoldOut pages whose
            // sold-out action matches BACK_IN_STOCK_ALERT ignoring case, and never for
            // share-to-buy pages. Example: a SoldOut page with any other action, or any
            // share-to-buy page, starts collapsed.
            val shouldExpandSection =
                (salePageStatus === SalePageStatus.Normal || salePageStatus === SalePageStatus.NoStart ||
                        (salePageStatus === SalePageStatus.SoldOut
                                && salePageWrapper!!.soldOutActionType.equals(
                            SoldOutActionType.BACK_IN_STOCK_ALERT.value,
                            ignoreCase = true
                        ))) && !shareToBuy
            val sectionItem = SkuOptionsBarModel()
            sectionItem.expand = shouldExpandSection
            skuSection = sectionItem
            adapter!!.addItem(sectionItem, 0, optionsBarItemDeco, 0)
        }

        // ProductSpecChartOptionsBarViewHolder
        if (specChartData != null) {
            // The title comes from the same chart data that gated the registration above, so a
            // registered view holder and this row always go together.
            adapter!!.addItem(SpecChartOptionsBarModel(specChartData!!.title), 0, optionsBarItemDeco, 0)
        }

        // StoreStockQueryViewHolder
        val isEnablePickup = ShopConfig.getAppSettings().isStoreStockQueryEnabled
        // The store stock row depends only on the shop's app settings, not on this sale page.
        if (isEnablePickup) {
            adapter!!.addItem(
                StoreStockQueryModel(getString(AppString.store_stock_query_title)),
                0,
                optionsBarItemDeco,
                0
            )
        }

        // ApplicableActivityHeaderViewHolder
        if (applicableActivities.size > 0) {
            // The header shows the full count even when fewer detail rows are listed.
            val totalRuleCount = applicableActivities.size
            val headerModel = ApplicableActivityHeaderModel()
            headerModel.count = totalRuleCount
            adapter!!.addItem(headerModel, 0, optionsBarItemDeco, 0)

            // ApplicableActivityDetailViewHolder
            val activities = applicableActivities

            val detailModelListSize = activities.size
            val detailModelList: ArrayList<ApplicableActivityDetailItem> = ArrayList()

            // 詳細規則最多只取前 5 個
            val detailListSize = Math.min(5, detailModelListSize)
            // Detail rows are appended straight to itemList rather than through addItem. Example:
            // 7 activities give a header count of 7, detail rows for entries 0 to 4 with entry 4
            // flagged isLast, and the footer below; 3 activities give rows 0 to 2 with entry 2
            // last and no footer.
            if (detailListSize > 0) {
                for (i in 0 until detailListSize) {
                    detailModelList.add(ApplicableActivityDetailItem(activities[i]))
                }
                val lastModel = detailModelList[detailListSize - 1] // 標記最後一項
                lastModel.isLast = true
            }
            adapter!!.itemSource.itemList.addAll(detailModelList)

            for (i in detailModelList.indices) {
                // One zero ItemSpacing per detail row keeps itemSpacings the same length as the
                // items appended to itemList.
                adapter!!.itemSpacings.add(ProductMultiTypeAdapter.ItemSpacing(0, 0, 0))
            }

            // 活動數量 > 5 時顯示 footer
            if (headerModel.count > 5) {
                val footerModel = ApplicableActivityFooterModel()
                adapter!!.addItem(footerModel, 0, 0, 0)
            }
        }

        // DeliveryViewHolder
        val supportedPayProfile = DeliveryModel()
        // The delivery row is added on every build, with the wrapper's pay profile types and free
        // shipping tag.
        supportedPayProfile.payProfileTypeList = salePageWrapper!!.payProfileTypeList
        supportedPayProfile.freeShippingTag = salePageWrapper!!.freeShippingTag
        adapter!!.addItem(supportedPayProfile, 0, optionsBarItemDeco, 0)

        if (productPageActivity.brandTags.isNotEmpty()) {
            // The brand tag row appears only when the host has brand tags; it is keyed by the sale
            // page id as text.
            val tagModel = BrandTagModel(salePageId.toString(), productPageActivity.brandTags)
            adapter!!.addItem(tagModel, 0, optionsBarItemDeco, 0)
        }

        // AdViewHolder
        // 廣告賣點

        if (ads == null || ads!!.size != 0 || descriptions == null || descriptions!!.size != 0) {
            // The selling-points block is skipped only when ads and descriptions are both non-null
            // and empty; otherwise a top spacer is added, then the ads text and the features list
            // where their arrays allow, then a bottom spacer.
            val topTitleSpace = DimenUtils.getDimen(BaseDimen.middle_margin_top)
            val bottomTitleSpace = DimenUtils.getDimen(BaseDimen.middle_margin_bottom)

            adapter!!.addItem(EmptySpaceModel(topTitleSpace), 0, optionsBarItemDeco, 0)

            if (ads == null || ads!!.size != 0) {
                val adsBuilder = StringBuilder()
                for (s in ads!!) {
                    adsBuilder.append(s)
                    adsBuilder.append("\n")
                }
                // With at least one entry the builder ends in a newline, so there is always a
                // character to delete: ads A and B become the text A, newline, B.
                adsBuilder.deleteCharAt(adsBuilder.length - 1)
                val adsText = adsBuilder.toString()

                val ad = AdModel()
                ad.text = adsText
                adapter!!.addItem(ad, 0, 0, 0)
                adapter!!.addItem(EmptySpaceModel(mediumSpace), 0, 0, 0)
            }

            if (descriptions == null || descriptions!!.size != 0) {
                // 商品特色
                val title = SimpleHeaderModel(getString(AppString.product_features))
                adapter!!.addItem(title, 0, 0, 0)

                // One dotted row per description, in array order, under the features header.
                for (s in descriptions!!) {
                    adapter!!.addItem(DottedTextModel(s), 0, 0, 0)
                }
            }
            adapter!!.addItem(EmptySpaceModel(bottomTitleSpace), 0, 0, 0)
        }

        // SmartTagModuleViewHolder
        if (smartTagData?.tags?.isNotEmpty() == true) {
            // The smart tag row is added only when the tag list exists and is non-empty; the ==
            // true check treats null data or null tags as absent.
            val titleItemDeco = optionsBarItemDeco
            adapter!!.addItem(SmartTagModuleModel(smartTagData!!.tags, salePageId), 0, titleItemDeco, 0)
        }

        // The recommendation row follows the shared view model's visibility flag at build time;
        // the flag's value must be a non-null Boolean for this cast.
        if (productViewModel!!.recommendSection.state.isVisible.value as Boolean) {
            val recommendModel = productViewModel!!.recommendSection.recommendData
            adapter!!.addItem(RecommendProductModel(recommendModel), 0, optionsBarItemDeco, 0)
        }

        // BoardModuleViewHolder
        if (!bannerList.isNullOrEmpty()) {
            // The board row appears only for a non-empty banner list and is followed by a spacer
            // of the options-bar gap.
            val boardModuleItemModel = BoardModuleModel(bannerList!!, app.product.listeners.ShareEventListener(this))
            adapter!!.addItem(boardModuleItemModel, 0, optionsBarItemDeco, 0)
            adapter!!.addItem(EmptySpaceModel(optionsBarItemDeco), 0, 0, 0)
        }

        // 由上下滑…加載更多
        adapter!!.setViewModelStoreOwner(this.requireActivity())
        // The pull-up row is added last and marked visible, so it always ends the list; the
        // adapter has received the activity as its ViewModelStoreOwner just before.
        val pleasePullUpModel = PleasePullUpModel()
        pleasePullUpModel.isVisible = true
        adapter!!.addItem(pleasePullUpModel, 0, 0, 0)
        // Pager, price, video and share clicks go to listeners built with this fragment, and all
        // four are set before the adapter is attached.
        adapter!!.pagerClickListener = PagerClickListener(this)
        adapter!!.priceClickListener = PriceClickListener(this)
        adapter!!.videoClickListener = VideoClickListener(this)
        adapter!!.shareClickListener = ShareClickListener(this)

        recyclerView!!.adapter = adapter
        recyclerView!!.setBackgroundColor(ColorUtils.getBackgroundColor())
        // After the first build the list already has the decoration, so later builds from
        // refreshData add neither it nor the two scroll listeners again, while the new adapter is
        // still attached.
        if (recyclerView!!.itemDecorationCount == 0) {
            recyclerView!!.scrollListeners.add(ScrollDirectionListener())
            recyclerView!!.scrollListeners.add(FirstScreenScrollListener(this))
            recyclerView!!.addItemDecoration(ProductItemDecoration())
        }

        // A full refresh is used because rows were also appended directly to the item source.
        adapter!!.notifyDataSetChanged()
    }

    /**
     * Opens the screen for a tapped applicable activity, chosen by the ordinal of model.type, so
     * the mapping follows the enum's declaration order: 0 opens the activity (the special variant
     * when isSpecial), 1 opens its rule page, 2 routes coupons by couponType name. Other ordinals
     * and unlisted coupon names open nothing, yet the analytics event below is still sent. Nothing
     * at all happens while the fragment has no activity.
     */
    override fun onApplicableActivityClick(model: ProductApplicableActivityDetailModel) {
        val activity = activity ?: return
        when (model.type.ordinal) {
            0 -> {
                val id = model.id.toInt()
                if (model.isSpecial) {
                    ActivityNavigator.openSpecialActivity(activity, id, false)
                } else {
                    ActivityNavigator.openActivity(activity, id, false)
                }
            }

            1 -> {
                val id = model.id.toInt()
                ActivityNavigator.openActivityRule(id, activity)
            }

            // coupon
            2 -> {
                // A null couponType gives a null name, which matches no branch.
                when (model.couponType?.name) {
                    "Code" -> {
                        CouponListRouteBuilder(activity)
                            .withTab(CouponListTab.CouponList, CouponType.All)
                            .navigate(activity, null)
                    }
                    "PointExchange" -> {
                        TorlaNixRouter.instance
                            .build(RoutePaths.routingCouponPointExchangeListActivity)
                            .navigate(activity, null)
                    }
                    "DrawOut",
                    "OtherOldType",
                    "OfferBySystem" -> {
                        // Draw-out, older and system-offered coupons open the coupon detail for
                        // model.id, with 0L and arg_from_other as the other arguments.
                        CouponDetailRoute.build(
                            model.id,
                            0L,
                            "arg_from_other"
                        ).navigate(activity, null)
                    }
                }
            }
        }

        // GA event
        val target = model.title
        // price ends up holding the title with each currency amount removed, and that text is the
        // event label. Example: Spend NT$1,000 get 100 off becomes Spend  get 100 off, since only
        // numbers right after NT$, RM or HK$ match. A null or empty title sends an empty label.
        var price = ""

        if (!target.isNullOrEmpty()) {
            try {
                val ntrate = "(NT\\$|RM|HK\\$)( ?[\\d,.]*[\\d])"
                price = Regex(ntrate).replace(target) { "" }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        GaTracker.getInstance().sendEvent(
            requireContext().getString(BaseString.ga_category_product_page),
            requireContext().getString(BaseString.ga_action_product_page_applicable_activity),
            price
        )
    }

    /** Builds the page again from the host's current sale page (a reload of the same page). */
    fun refreshData() {
        // Without a view there is no list to attach to, so nothing is rebuilt; the fresh adapter
        // drops the old registrations and rows before setupProductPage runs again.
        if (view == null) return
        adapter = FirstScreenAdapter()
        setupProductPage()
    }

    companion object {

        /**
         * The arguments of the first screen: [isReload] (the page was opened again from the cart),
         * the page's tags, short description items, template titles, review preview, stock,
         * regular-order settings and size chart.
         */
        @JvmStatic
        fun newInstance(
            isReload: Boolean,
            salePageId: Int,
            layoutTagTextList: ArrayList<String>,
            shortDescriptionList: Array<String>,
            layoutTemplateTitles: Array<String>,
            salePageReviewPreview: SalePageReviewPreview,
            stockQty: Int,
            regularOrder: RegularOrderProvider?,
            specChartViewData: SpecChartViewData?,
        ): Bundle = Bundle().apply {
            // newInstance returns only the Bundle; the caller sets it as the fragment's arguments,
            // and onCreateView reads the same keys. isReload goes under IS_SHOPPING_CART_KEY, the
            // short descriptions under DESCRIPTIONS_KEY and the template titles under ADS_KEY.
            putBoolean(IS_SHOPPING_CART_KEY, isReload)
            putInt(SALE_PAGE_ID_KEY, salePageId)
            putStringArrayList(TAGS_KEY, layoutTagTextList)
            putStringArray(DESCRIPTIONS_KEY, shortDescriptionList)
            putStringArray(ADS_KEY, layoutTemplateTitles)
            putParcelable(REVIEW_PREVIEW_KEY, salePageReviewPreview)
            putInt(STOCK_QTY_KEY, stockQty)
            putSerializable(REGULAR_ORDER_PROVIDER_KEY, regularOrder)
            putParcelable(SPEC_CHART_VIEW_DATA_KEY, specChartViewData)
        }

        /**
         * Argument keys written by newInstance and read in onCreateView; both sides must use the
         * same constant.
         */
        const val IS_SHOPPING_CART_KEY: String =
            "ProductFirstScreenFragment.is.shoppingcart"
        const val SALE_PAGE_ID_KEY: String = "ProductFirstScreenFragment.sale.page.id"
        const val TAGS_KEY: String = "ProductFirstScreenFragment.tags"
        const val DESCRIPTIONS_KEY: String = "ProductFirstScreenFragment.descriptions"
        const val ADS_KEY: String = "ProductFirstScreenFragment.ads"
        const val REVIEW_PREVIEW_KEY: String = "ProductFirstScreenFragment.review_preview"
        const val STOCK_QTY_KEY: String = "ProductFirstScreenFragment.stock.qty"
        const val REGULAR_ORDER_PROVIDER_KEY: String =
            "ProductFirstScreenFragment.regular.order.provider"
        const val SPEC_CHART_VIEW_DATA_KEY: String =
            "ProductFirstScreenFragment.spec.chart.view.data"

        /**
         * Saved-state keys, written in onSaveInstanceState and read in onViewStateRestored; they
         * are not part of the arguments.
         */
        const val SCROLL_Y_KEY: String = "ProductFirstScreenFragment.scrollY"
        const val VIEWPAGER_HEIGHT_KEY: String = "ProductFirstScreenFragment.viewpager.height"
    }

    /** The subject a share of this page carries (the share row's listener reads it). */
    var shareInfo: String? = null
}
