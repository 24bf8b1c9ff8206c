package com.torlanix.product

import android.content.Intent
import android.os.Bundle
import android.provider.CalendarContract
import android.view.Menu
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import brand.BrandTag
import cartmode.CartShoppingCartMode
import cartmode.SalePageShoppingCartMode
import com.torlanix.R
import com.torlanix.activity.NyActionBarActivity
import com.torlanix.base.router.args.ProductPageActivityArgs
import com.torlanix.base.views.dialog.LoadingDialogFragment
import com.torlanix.data.model.salepage.SalePageRegularOrder
import com.torlanix.data.model.salepage.SalePageSmartTagData
import com.torlanix.data.model.salepagev2info.SalePageKindDef
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import com.torlanix.nineyirouter.Router
import com.torlanix.product.addshoppingcart.ShoppingCartAddShoppingCartBtn
import com.torlanix.product.data.SpecChartViewData
import com.torlanix.product.firstscreen.ProductFirstScreenFragment
import com.torlanix.product.firstscreen.model.ProductApplicableActivityDetailModel
import com.torlanix.product.secondscreen.JaldaBexFragment
import com.torlanix.product.secondscreen.SecondScreenHost
import com.torlanix.product.sku.ProductSKUDialogFragment
import kotlinx.coroutines.launch
import landingpage.SalePageLandingPageLinkModel
import listing.RelatedBrand
import listing.SalePageListingAdditionalInfo
import menu.MenuActionListener
import menu.MenuItemsController
import salepage.SalePageHotList
import salepage.SalePageStatus
import staffboard.RelatedWork
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The product page: one sale page from the server ([ProductPageActivityArgs]: its id or code and
 * kind), loaded by [SalePageApiCoroutine] into [ProductViewModel] and shown by
 * [ProductPageDataHandler] in two pages, the first screen ([ProductFirstScreenFragment]: pictures,
 * price, tags, SKU bar, offers, ...) and, pulled up from it, the second ([JaldaBexFragment]: the
 * description). The bottom button adds to the cart; the SKU bar opens the SKU dialog; the toolbar
 * reloads, shares and closes. A page the server refuses shows its message with a reload button.
 */
class ProductPageActivity : NyActionBarActivity(), ProductActionListener, ProductPageListener, SpecChartListener,
    ShoppingCartAddShoppingCartBtn.OnCloseListener, SecondScreenHost, ProductIndexListener {

    lateinit var viewModel: ProductViewModel

    var salePageWrapper: SalePageWrapper? = null

    /** The sale page's numeric id (Normal pages are opened by it). */
    var salePageId: Int = 0

    /** Whether the page is Normal (opened by [salePageId]) or Hidden (opened by [salePageKey]). */
    var salePageKind: SalePageKindDef = SalePageKindDef.Normal

    /** The sale page's code (Hidden pages are opened by it). */
    var salePageKey: String = ""

    /** The page was opened again from the shopping cart: a short page without offers or the extended list. */
    var isReload: Boolean = false

    /** A reload was asked for and has not finished. */
    var pendingRefresh: Boolean = false

    var regularOrder: SalePageRegularOrder? = null
    var memberCollectionIds: List<String> = emptyList()

    /** The staff-board works that show the page (the first screen's board module). */
    var staffBoardRelatedWorks: List<RelatedWork>? = null

    /** Same as [staffBoardRelatedWorks], under the name the first screen reads. */
    val boardItems: List<RelatedWork>? get() = staffBoardRelatedWorks

    var smartTagInfo: SalePageSmartTagData? = null

    /** Same as [smartTagInfo], under the name the first screen reads. */
    val smartTagData: SalePageSmartTagData? get() = smartTagInfo

    var salePageHotList: SalePageHotList? = null
    var relatedBrandList: List<RelatedBrand> = emptyList()
    var salePageListingAdditionalInfo: SalePageListingAdditionalInfo? = null

    /** The gifts, coupons and promotions of the page. */
    var applicableActivityList: ArrayList<ProductApplicableActivityDetailModel>? = null

    /** Same as [applicableActivityList], under the name the first screen reads. */
    val applicableActivities: ArrayList<ProductApplicableActivityDetailModel>
        get() = applicableActivityList ?: arrayListOf<ProductApplicableActivityDetailModel>().also { applicableActivityList = it }

    var labelList: List<String>? = null
    var landingPageInfo: SalePageLandingPageLinkModel? = null
    /** The first screen's brand row: the server's related brands ([relatedBrandList]). */
    val brandTags: List<BrandTag> get() = relatedBrandList.map { BrandTag(it.brandId, it.name.orEmpty()) }

    /** The second screen's description page (null: no web view tab). */
    var additionalInfoUrl: String? = null

    /** The page's first picture, in the toolbar. */
    var shopImageUrl: String = ""

    /** The image the page's share links show in their preview. */
    var shareImageUrl: String = ""

    var firstScreenFragment: ProductFirstScreenFragment? = null
    var secondScreenFragment: JaldaBexFragment? = null

    /** The spinner shown while a share link or calendar link is made. */
    val loadingDialog: LoadingDialogFragment = LoadingDialogFragment()

    /** The share's spinner: the page's loading dialog, which the share dismisses when done. */
    val shareSalePageDialog: LoadingDialogFragment get() = loadingDialog

    /** The Facebook share was started from this page. */
    var shareSalePageFbTriggered: Boolean = false

    /** The sale page's status, as the bottom button and the menu show it. */
    var salePageStatus: SalePageStatus? = null
        private set

    override val bottomButtonVisible: LiveData<Boolean> = MutableLiveData(true)

    lateinit var progressView: View
    lateinit var bottomButton: ShoppingCartAddShoppingCartBtn
    lateinit var productToolbarHelper: ProductToolbarHelper
    val restrictedView: Lazy<View> = lazy { findViewById(R.id.product_restricted_view) }
    val bottomView: Lazy<View> = lazy { findViewById(R.id.product_bottom_view) }
    val dragLayout: Lazy<DragLayout> = lazy { findViewById(R.id.product_drag_layout) }

    private var menuController: MenuItemsController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_page)
        val toolbar = findViewById<Toolbar>(R.id.product_toolbar)
        setSupportActionBar(toolbar)
        productToolbarHelper = ProductToolbarHelper(this, toolbar)
        productToolbarHelper.resetToolbar()
        progressView = findViewById(R.id.product_progress)
        bottomButton = findViewById(R.id.product_bottom_button)
        findViewById<View>(R.id.product_error_reload).setOnClickListener { ProductPageActivityLambda(this).invoke() }

        val args = ProductPageActivityArgs.fromBundle(intent.extras ?: Bundle())
        salePageId = args.productId
        salePageKind = SalePageKindDef.from(args.productType)
        salePageKey = args.productCode.orEmpty()

        viewModel = ViewModelProvider(
            this,
            ProductViewModelFactory(RelateProductDataSource(this), ProductPageRecommendARepo(this), ProductPageRecommendBRepo(this), ProductQtyInput()),
        )[ProductViewModel::class.java]
        viewModel.salePageResultLiveData.observe(this, ProductPageDataHandler(this))
        viewModel.salePageErrorLiveData.observe(this, ProductPageUrlHandler(this))
        viewModel.backInStockLiveData.observe(this, SalePageStatusUpdater(this))

        // From the second page, back shows the first one again.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (dragLayout.value.isSecondPage) {
                    dragLayout.value.showFirstPage()
                } else {
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        })
        load()
    }

    /** Asks the server for the sale page. */
    private fun load() {
        progressView.visibility = View.VISIBLE
        bottomView.value.visibility = View.GONE
        lifecycleScope.launch {
            // A Hidden page goes by its code, which the sale page read takes in the id's place.
            val id = if (salePageKind == SalePageKindDef.Hidden) salePageKey.toIntOrNull() ?: salePageId else salePageId
            SalePageApiCoroutine(true, viewModel, id, salePageKind.name).run()
        }
    }

    /** The reload (the menu's reload, the error's reload button). */
    fun handleAction() {
        pendingRefresh = true
        load()
    }

    /** The page's views after a load: the error and restricted panels go, the menu shows what the page offers. */
    fun refreshViews() {
        bottomView.value.visibility = View.GONE
        shareImageUrl = salePageWrapper?.mainImageList?.firstOrNull()?.let { "https:" + it.PicUrl } ?: ""
        invalidateOptionsMenu()
    }

    /** The page's status changed. */
    fun updateStatus(status: SalePageStatus) {
        salePageStatus = status
        invalidateOptionsMenu()
    }

    /** Same as [updateStatus]. */
    fun updateSalePageStatus(status: SalePageStatus) {
        updateStatus(status)
    }

    /** The page is shown: the spinner goes; a back-in-stock page reads the member's SKU alerts. */
    fun finishLoading() {
        progressView.visibility = View.GONE
        if (appconfig.SoldOutActionType.BACK_IN_STOCK_ALERT.value.equals(salePageWrapper?.soldOutActionType, true)) {
            onBackInStockAlertFinished()
        }
    }

    /** Drops what the toolbar showed of the page before. */
    fun clearToolbarState() {
        supportActionBar?.title = ""
        productToolbarHelper.imageView.visibility = View.GONE
    }

    /** The server gave no sale page: its message (or the app's) and the reload button. */
    fun handleSalePageInfoError(errorDisplayCode: String?) {
        pendingRefresh = false
        progressView.visibility = View.GONE
        findViewById<TextView>(R.id.product_error_message).text =
            errorDisplayCode?.takeIf { it.isNotBlank() } ?: getString(R.string.product_page_loading_error)
        bottomView.value.visibility = View.VISIBLE
    }

    /** The back-in-stock dialog subscribed or unsubscribed a SKU (or the page came): the page's alerts are read again. */
    fun onBackInStockAlertFinished() {
        lifecycleScope.launch { BackInStockAlertCoroutine(false, viewModel, salePageId.toString(), "").run() }
    }

    /**
     * Opens the calendar app on a new event ([action], e.g. ACTION_EDIT) for the sale: the page's
     * title, [extraText] and [eventLink] as its description, and the sale's start as its begin time
     * (when the page gives one).
     */
    fun openCalendarEvent(action: String, salePageWrapper: SalePageWrapper, extraText: String, eventLink: String) {
        val intent = Intent(action).setData(CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.Events.TITLE, salePageWrapper.title)
            .putExtra(CalendarContract.Events.DESCRIPTION, listOf(extraText, eventLink).filter { it.isNotEmpty() }.joinToString("\n"))
        salePageWrapper.sellingStartDateTime?.let {
            try {
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(it)
            } catch (e: ParseException) {
                null
            }
        }?.let { intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, it.time) }
        startActivity(intent)
    }

    /** Shares the page's short link. */
    private fun share() {
        shareSalePageDialog.show(supportFragmentManager, "")
        lifecycleScope.launch(block = ShareSalePageFbLambda(false, this))
        shareSalePageFbTriggered = true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuController = MenuItemsController(this, menu, object : MenuActionListener() {
            override fun onReload() = handleAction()
            override fun onClose() = finish()
            override fun onShareClick() = share()
        }).apply { setItemsVisible(true, salePageWrapper != null, true) }
        return true
    }

    /** The first screen was pulled up: the second page shows. */
    override fun onPageChange() {
        dragLayout.value.showSecondPage()
    }

    /** The first screen scrolled: the toolbar shows the product's picture once the pager is mostly gone. */
    override fun onScrolled() {
        val pastPager = firstScreenFragment?.isViewPagerScrolledPastHalf() == true && shopImageUrl.isNotEmpty()
        productToolbarHelper.imageView.visibility = if (pastPager) View.VISIBLE else View.GONE
    }

    /** The SKU bar was tapped: the SKU dialog of the page. */
    override fun onCartChanged() {
        val wrapper = salePageWrapper ?: return
        val mode = if (isReload) CartShoppingCartMode() else SalePageShoppingCartMode()
        ProductSKUDialogFragment.newInstance(wrapper, regularOrder, mode, memberCollectionIds)
            .show(supportFragmentManager, "TagSKU")
    }

    /** The size-chart bar was tapped: the chart page. */
    override fun showSpecChart(data: SpecChartViewData?) {
        val chart = data ?: return
        Router.build(SPEC_CHART_ROUTE).apply { configureArgs(app.router.routes.ProductSpecChartWebArgsInit(com.torlanix.base.router.args.ProductSpecChartWebActivityArgs(chart.url))) }.routeWithCallback(this)
    }

    /** The bottom button found the page closed or unlisted. */
    override fun onClose() {
        finish()
    }

    /** Hides the keyboard and opens the side menu page (ActionDispatchClickListener 4; NyBaseDrawerActivity's form). */
    fun hideKeyboardAndRoute() {
        (getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager)
            .hideSoftInputFromWindow((currentFocus ?: android.view.View(this)).windowToken, 0)
        app.router.routes.navigationPageRoute().run {
            configureArgs(com.torlanix.activity.NyBaseDrawerActivity.DrawerInfoSetupA)
            routeWithCallback(this@ProductPageActivity, null)
        }
    }

    companion object {
        private const val SPEC_CHART_ROUTE = "com.torlanix.base.router.args.ProductSpecChartWebActivity"
        private const val SPEC_CHART_URL = "url"

        /** The items of an HTML list turned into text: each trimmed, the empty ones dropped. */
        @JvmStatic
        fun formatDescriptionItems(items: Array<String>): Array<String> =
            items.map { it.trim() }.filter { it.isNotEmpty() }.toTypedArray()
    }

    /** The first screen's pager moved to picture [index]: later rebinds of the pager show it. */
    override fun onIndexChanged(index: Int) {
        firstScreenFragment?.pageIndex = index
    }
}
