/*
 * Hosts a CMS page as a vertical layout whose RecyclerView shows rows built from CMS module
 * wrappers, and serves as the view for a CmsPagePresenter created in its constructor. The
 * presenter delivers modules through showModules, updateModule and replaceModule. These turn each
 * wrapper into one or more CmsModuleItem rows via getModuleItems and record product rows in a
 * shared ProductCardConfig, whose product map is resubmitted to the ProductCardItems view model.
 * Titles, subtitles and back dialogs reach the PageView listener only for hidden and custom pages,
 * and the top message appears only on the main page. The host calls resume and release to refresh
 * and detach the presenter, run a one-second timer and notify the page-state observers.
 */
package app.cms

import android.content.Context
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.VisibleForTesting
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsTracker
import app.shopconfig.AppConfig
import app.shopconfig.AuthManager
import app.callbacks.AppContextHolder
import app.cms.repo.CmsRepository
import com.torlanix.productcard.view.ProductCardItems
import catering.OrderState
import catering.OrderType
import catering.ReservationState
import catering.ServiceType
import cms.CmsProductGroup
import cms.CmsProductModule
import cms.CmsType
import cmsitem.ActivityAItem
import app.cms.module.ActivityItem
import cmsitem.CateringOrderItem
import app.cms.module.CateringReservationOrdersItem
import app.cms.module.CateringReservationItem
import app.cms.module.CmsBannerCenterItemData
import app.cms.module.CmsBannerColumnsData
import app.cms.module.CmsBannerData
import cmsitem.CmsBannerGridData
import app.cms.module.CmsBannerItemData
import cmsitem.CmsBannerSliderData
import app.cms.module.CmsBlogData
import app.cms.module.CmsModuleItem
import app.cms.module.BuyAgainItem
import app.cms.module.CmsTextModuleData
import cmsitem.HeaderAItem
import cmsitem.HeaderBItem
import app.cms.module.MemberCardItem
import app.cms.module.QuickEntryItem
import app.cms.module.RecommendProductGridItem
import app.cms.module.ProductListItem
import app.cms.module.RecommendProductItem
import app.cms.module.RecommendProductListItem
import app.cms.module.CopyRightItem
import app.cms.module.SearchItem
import app.cms.module.CmsStaffBoardData
import app.cms.module.StaffBoardItem
import cmsitem.TitleItem
import com.torlanix.cms.views.CmsTopMsgView
import com.torlanix.data.model.cms.CmsModuleEnum
import com.torlanix.data.model.cms.model.CmsModuleWrapper
import com.torlanix.data.model.cms.model.TopMessageData
import com.torlanix.data.model.cms.model.data.CmsActivityA
import com.torlanix.data.model.cms.model.data.CmsActivityB
import com.torlanix.data.model.cms.model.data.CmsBanner
import com.torlanix.data.model.cms.model.data.CmsBlogB
import com.torlanix.data.model.cms.model.data.CmsBlogList
import com.torlanix.data.model.cms.model.data.CmsCateringReservation
import com.torlanix.data.model.cms.model.data.CmsCateringReservationOrders
import com.torlanix.data.model.cms.model.data.CmsHeaderA
import com.torlanix.data.model.cms.model.data.CmsHeaderB
import com.torlanix.data.model.cms.model.data.CmsItemCateringReservationOrder
import com.torlanix.data.model.cms.model.data.CmsMemberCard
import com.torlanix.data.model.cms.model.data.CmsQuickEntryModule
import com.torlanix.data.model.cms.model.data.CmsSearchModule
import com.torlanix.data.model.cms.model.data.CmsStaffBoard
import com.torlanix.data.model.cms.model.data.CmsTitle
import com.torlanix.product.RestrictedProductDialog
import common.findView
import decoration.CmsItemDecoration
import decoration.CmsTypeTimer
import app.rx.ErrorHandler
import locale.LocaleMapProvider
import pricedisplay.CustomPagePriceDisplayType
import pricedisplay.FavoritePriceDisplayType
import pricedisplay.HiddenPagePriceDisplayType
import config.LoginConfigHolder as ContextPrefs
import app.cart.viewmodel.ProductItem
import productcard.repo.PriceDisplayConfig
import productcard.ProductCardConfig
import recommend.SourceType
import scroll.CmsScrollListener
import cms.viewholder.CmsItemCallback
import viewholder.CountdownViewHolder
import viewstate.ViewStateTracker
import actions.CmsActions
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Timer
import kotlin.jvm.JvmOverloads

/**
 * cmsType decides most behaviour: analytics titles, price display type, and which callbacks reach
 * the page listener. Without a ViewModelStoreOwner no product list is ever submitted, and without
 * a LifecycleOwner the restricted-dialog state is not observed.
 */
class CmsView @JvmOverloads constructor(
    val _context: Context,
    val cmsType: CmsType,
    val hashCode: String?,
    contextPrefs: ContextPrefs?,
    val viewModelStoreOwner: ViewModelStoreOwner? = null,
    val lifecycleOwner: LifecycleOwner? = null
) : LinearLayout(_context), CmsPageView, ViewStateTracker.Source, PageStateObservable, CmsActions.Handler {

    /**
     * Gets onNavigateBack when the presenter reports a finished refresh. It stays null until
     * setOnCmsViewRefreshedListener is called, and calls are skipped while it is null.
     */
    private var onCmsViewRefreshedListener: Navigator? = null
    /**
     * Receives title, subtitle and back-dialog messages. Only hidden and custom pages call it, and
     * every call is skipped while it is null.
     */
    private var customPageListener: PageView? = null
    /**
     * Created by resume and cancelled by release or by the next resume, so at most one schedule
     * from this view is running at a time.
     */
    private var refreshTimer: Timer? = null
    var onCmsScrollListener: OnCmsScrollListener? = null

    /**
     * Row adapter; its data list holds the rows that every show, update, replace and clear method
     * edits in place before sending the matching notify call.
     */
    private val adapter = CmsListenerHost(context, cmsType, hashCode, this, viewModelStoreOwner, lifecycleOwner)
    private val itemDecoration = CmsItemDecoration()
    /**
     * Looked up in the layout that init inflates, so this getter is only read after View.inflate
     * has run.
     */
    private val recyclerViewLazy = findView<RecyclerView>(R.id.cms_view_recycler_view, this)
    private val recyclerView: RecyclerView get() = recyclerViewLazy.value
    private val topMsgViewLazy = findView<CmsTopMsgView>(R.id.cms_top_msg_view, this)
    private val topMsgView: CmsTopMsgView get() = topMsgViewLazy.value
    /**
     * Main-looper handler, used to move countdown redraws from the timer's thread onto the UI
     * thread.
     */
    private val handler = Handler(android.os.Looper.getMainLooper())
    /**
     * Per-page product card settings: the title string and price display type follow cmsType, and
     * its products map, filled by pushProducts, is what gets submitted to the view model.
     */
    private val cmsConfig: ProductCardConfig = run {
        val config = ProductCardConfig()
        when (cmsType) {
            CmsType.MainPage -> config.apply {
                title = _context.getString(com.torlanix.base.R.string.ga_data_category_favorite_homepage)
                priceDisplayType = FavoritePriceDisplayType()
            }
            CmsType.HiddenPage -> config.apply {
                title = _context.getString(com.torlanix.base.R.string.ga_data_category_hiddenpage)
                priceDisplayType = HiddenPagePriceDisplayType()
            }
            CmsType.CustomPage -> config.apply {
                title = _context.getString(com.torlanix.base.R.string.ga_data_category_custompage)
                priceDisplayType = CustomPagePriceDisplayType()
            }
        }
        config
    }

    /**
     * lateinit, but assigned first thing in init, before the adapter's load-more callback that
     * calls it is installed.
     */
    lateinit var cmsPresenter: PageLifecycle
    /**
     * Null when no ViewModelStoreOwner is given; every submit uses a safe call, so product lists
     * are then dropped.
     */
    private val viewModel: ProductCardItems?

    init {
        // Repository scoped to the current shop id, handed to the presenter together with this
        // view as the target for its callbacks.
        val cart = CmsRepository(AppConfig.getShopId())
        // Construction fails with a NullPointerException when no AuthManager instance is
        // available.
        val authManager = AuthManager.getInstance() ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        val cmsTypeTimer = CmsTypeTimer()
        cmsPresenter = CmsPagePresenter(cmsType, hashCode, cart, this, authManager, cmsTypeTimer)

        orientation = VERTICAL
        id = R.id.cms_view_v2
        // Inflating into this layout creates the recycler and top-message views that the lookups
        // above resolve to; every step below depends on it.
        View.inflate(context, R.layout.cms_view_layout, this)

        val recyclerView = recyclerView
        // With no item animator, the range changes sent by updateModule and replaceModule redraw
        // rows in place without change animations.
        recyclerView.itemAnimator = null
        recyclerView.adapter = adapter
        // Reaching the end of the list asks the presenter to load more.
        adapter.loadMoreListener = { cmsPresenter.loadMore() }
        // The lookup sizes each row against the grid using the adapter's rows; caching span
        // indexes avoids recomputing them for every layout pass.
        val spanSizeLookup = CmsSpanSizeLookup()
        spanSizeLookup.adapter = recyclerView.adapter
        spanSizeLookup.isSpanIndexCacheEnabled = true
        // Six spans are divisible by both 2 and 3, matching the two- and three-column product
        // modules built in getModuleItems.
        val gridLayoutManager = GridLayoutManager(recyclerView.context, 6)
        gridLayoutManager.spanSizeLookup = spanSizeLookup
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.addItemDecoration(itemDecoration)
        // Scroll events are routed through CmsScrollHandler, which is given this view and the
        // recycler.
        val cmsScrollHandler = CmsScrollHandler(this, recyclerView)
        recyclerView.addOnScrollListener(CmsScrollListener(cmsScrollHandler))

        // Scoped to the given store owner, so views sharing that owner also share one
        // ProductCardItems instance.
        viewModel = viewModelStoreOwner?.let {
            ViewModelProvider(it).get(ProductCardItems::class.java)
        }

        // Price display settings are loaded here once and kept in cmsConfig for every card of this
        // page.
        cmsConfig.priceConfig = PriceDisplayConfig(context).load()

        // reload the product cards whenever this state changes
        lifecycleOwner?.let { owner ->
            RestrictedProductDialog.restrictedDialogState.observe(owner) {
                // Resubmits every product collected so far, not only those of the last module.
                viewModel?.submit(cmsConfig.products.values.toList())
            }
        }
    }

    /**
     * A single reusable runnable, so repeated posts do not allocate a new one on each tick.
     */
    private val updateRunnable = Runnable { updateChildTimes(this) }

    /** Redraws the visible countdowns on the main thread (the countdown timer ticks elsewhere). */
    fun postCountdownUpdate() {
        handler.post(updateRunnable)
    }

    /**
     * Registered page-state observers. They are told about module loads, resume and release, and
     * release clears them.
     */
    override val observers = ArrayList<PageStateObservable.StateObserver>()

    override val viewStateObservable: PageStateObservable get() = this

    override fun refreshCms() {
        // Delegates to the presenter's attach; rows already shown are not cleared here.
        cmsPresenter.attach()
    }

    override fun onRefreshFinished() {
        onCmsViewRefreshedListener?.onNavigateBack()
    }

    override fun clearModules() {
        // Besides the rows, the decoration's cached start and end offsets are dropped, so offsets
        // computed for removed rows are not reused for the next modules.
        adapter.data.clear()
        adapter.notifyDataSetChanged()
        itemDecoration.startOffsets.cache.clear()
        itemDecoration.endOffsets.cache.clear()
    }

    override fun hideLoading() {
        adapter.isLoading = false
    }

    override fun showLoading() {
        adapter.isLoading = true
    }

    /** A page that could not be loaded: hidden and custom pages offer to go back. */
    override fun showError() {
        showTurnBackDialog()
    }

    /** A page without modules: hidden and custom pages offer to go back. */
    override fun showEmpty() {
        showTurnBackDialog()
    }

    /**
     * Delegates to replaceModule, which treats pos as the last row of the module.
     */
    override fun updateModuleAt(pos: Int, cmsModuleWrapper: CmsModuleWrapper<*>) {
        replaceModule(pos, cmsModuleWrapper)
    }

    /** The page code a share of this page links to, when the page is shown under another code. */
    var sharePageCode: String? = null

    override fun prepareShareLink(cmsTempSalePageCode: String) {
        sharePageCode = cmsTempSalePageCode
    }

    override fun showPageTitle(title: String) {
        setTitle(title)
    }

    /**
     * Main pages show nothing here; without a page listener the message is skipped.
     */
    override fun showTurnBackDialog() {
        when (cmsType) {
            CmsType.HiddenPage, CmsType.CustomPage -> {
                customPageListener?.showMessage(context.getString(R.string.hiddenpage_turn_back_dialog_message))
            }
            else -> {
            }
        }
    }

    override fun addObserver(observer: PageStateObservable.StateObserver) {
        observers.add(observer)
    }

    override fun deleteObserver(observer: PageStateObservable.StateObserver) {
        observers.remove(observer)
    }

    /**
     * When no row carries the key, the list is left untouched, but the new items' products are
     * still pushed.
     */
    override fun updateModule(key: String, cmsModuleWrapper: CmsModuleWrapper<*>) {

        val items = getModuleItems(cmsModuleWrapper)
        val adapter = adapter

        val from = adapter.data.indexOfFirst { module -> module.moduleKey == key }

        // All rows from the first to the last match of the key are treated as one contiguous block
        // and replaced.
        val to = adapter.data.indexOfLast { module -> module.moduleKey == key }

        if (from != -1) {
            if (from != -1 && to >= from) {
                // The old block is removed and the new rows are inserted at the same start index,
                // so the module keeps its place among the others.
                adapter.data.subList(from, to + 1).clear()
            }
            if (from != -1 && items.isNotEmpty()) {
                adapter.data.addAll(from, items)
            }
            // we also consider the case that an update-operation may retrieve more items than before
            val oldCount = to - from + 1
            // Example: old rows 4..6 (oldCount 3) with 5 new items notify changes at 4..6 and
            // insert 2 at 7. With 2 new items they notify changes at 4..5 and removal of 1 at 6.
            adapter.notifyItemRangeChanged(from, Math.min(items.size, oldCount))
            if (items.size > oldCount) {
                adapter.notifyItemRangeInserted(from + oldCount, items.size - oldCount)
            } else if (items.size < oldCount) {
                adapter.notifyItemRangeRemoved(from + items.size, oldCount - items.size)
            }
        }
        pushProducts(items)
    }

    override fun replaceModule(position: Int, cmsModuleWrapper: CmsModuleWrapper<*>) {
        val items = getModuleItems(cmsModuleWrapper)
        val adapter = adapter
        // Positions past the end leave the list untouched, though products are still pushed.
        if (position < adapter.data.size) {
            // position is taken as the module's last row. With 3 items and position 9, rows 7, 8
            // and 9 are overwritten in place. The item count therefore has to match the rows
            // already there, since nothing is inserted or removed.
            val from = position - (items.size - 1)
            for (index in items.indices) {
                adapter.data[from + index] = items[index]
            }
            adapter.notifyItemRangeChanged(from, items.size)
        }
        pushProducts(items)
    }

    override fun showModules(cmsModuleWrappers: List<CmsModuleWrapper<*>>) {
        // Rows are appended after those already present, so every batch adds to the end; only
        // clearModules empties the list.
        val items = cmsModuleWrappers.map { it ->
            getModuleItems(it)
        }.flatten()

        pushProducts(items)

        val adapter = adapter
        adapter.data.addAll(items)
        // Read from the presenter on each batch and decides whether the adapter keeps offering to
        // load more.
        adapter.hasMore = cmsPresenter.hasMore()
        adapter.isLoading = false
        adapter.notifyDataSetChanged()
        // Observers receive the whole row list, not just the new batch.
        observers.forEach { it.onModulesLoaded(adapter.data) }
    }

    override fun trackScreen(pageTitle: String) {
        // An empty title falls back per page type through resolveTitle. Hidden and custom pages
        // are tracked twice, once under the screen name without the hash code and once with it.
        // Main pages track nothing here.
        val title = resolveTitle(pageTitle)
        val hashCode = hashCode
        when (cmsType) {
            CmsType.HiddenPage -> {
                AnalyticsTracker.getInstance().trackScreen(context.getString(com.torlanix.base.R.string.ga_screen_name_hiddenpage), null, title)
                AnalyticsTracker.getInstance().trackScreen(context.getString(com.torlanix.base.R.string.fa_hidden_page), hashCode, title)
            }
            CmsType.CustomPage -> {
                AnalyticsTracker.getInstance().trackScreen(context.getString(com.torlanix.base.R.string.ga_screen_name_custompage), null, title)
                AnalyticsTracker.getInstance().trackScreen(context.getString(com.torlanix.base.R.string.fa_custom_page), hashCode, title)
            }
            else -> {
            }
        }
    }

    /**
     * Products are keyed by salePageId, so a product shown in several modules or reloaded by an
     * update is stored once, with the latest object replacing the earlier one. No method of this
     * view removes entries, not even clearModules.
     */
    fun pushProducts(items: List<CmsModuleItem>) {
        for (item in items) {
            when (item) {
                is RecommendProductItem, is RecommendProductGridItem, is RecommendProductListItem -> {
                    val itemData = item.data
                    // Padding rows carry no product, so only real ProductItem data is recorded.
                    if (itemData is ProductItem) {
                        cmsConfig.products[itemData.salePageId] = itemData
                    }
                }
                // A recommended-products row's cards follow all of its products.
                is ProductListItem -> item.data.forEach { cmsConfig.products[it.salePageId] = it }
            }
        }
        // Submits once per call, even when the list held no product rows.
        viewModel?.submit(cmsConfig.products.values.toList())
    }

    override fun showError(errorCode: String) {
        // Wraps the code in a localized message and hands it to the shared error handler; the page
        // itself is left as it is.
        ErrorHandler.handleError(Exception(context.getString(R.string.cms_page_error, errorCode)))
    }

    fun setCustomPageListener(listener: PageView) {
        customPageListener = listener
    }

    fun setOnCmsViewRefreshedListener(listener: Navigator) {
        onCmsViewRefreshedListener = listener
    }

    override fun setTopMsgView(data: TopMessageData) {

        // The top message only ever shows on the main page when it is turned on. In every other
        // case it is hidden, so a later call with isTurnOn false removes it again.
        if (cmsType == CmsType.MainPage && data.isTurnOn) {
            topMsgView.also {
                it.visibility = View.VISIBLE
                it.setup(data)
            }
        } else {
            topMsgView.visibility = View.GONE
        }
    }

    override fun setupMemberCollectionIds(ids: List<String>) {
        cmsConfig.updateMemberCollectionIds(ids)
    }

    /**
     * Hidden and custom pages set the same subtitle; the main page ignores it.
     */
    override fun setPageDesc(desc: String) {
        when (cmsType) {
            CmsType.HiddenPage -> {
                this.customPageListener?.setSubtitle(desc)
            }
            CmsType.CustomPage -> {
                this.customPageListener?.setSubtitle(desc)
            }
            else -> {
            }
        }
    }

    override fun setTitle(title: String) {
        when (cmsType) {
            CmsType.HiddenPage -> {
                val resolvedTitle = resolveTitle(title)
                this.customPageListener?.setTitle(resolvedTitle)
                // The adapter also keeps the resolved title as its pageTitle.
                adapter.pageTitle = resolvedTitle
            }
            CmsType.CustomPage -> {
                val resolvedTitle = resolveTitle(title)
                this.customPageListener?.setTitle(resolvedTitle)
                adapter.pageTitle = resolvedTitle
            }
            else -> {
            }
        }
    }

    /**
     * Same as assigning onCmsScrollListener directly; null clears it.
     */
    fun setOnScrollListener(listener: OnCmsScrollListener?) {
        onCmsScrollListener = listener
    }

    // modules are matched by their position in CmsModuleEnum
    @VisibleForTesting
    fun getModuleItems(item: CmsModuleWrapper<*>): List<CmsModuleItem> {
        // Because the switch is on the ordinal, inserting or reordering CmsModuleEnum entries
        // changes which branch a type reaches. Each branch casts data to its own class, so a
        // mismatch throws ClassCastException. Ordinals past 21 produce no rows.
        val moduleType: CmsModuleEnum = item.moduleType
        return when (moduleType.ordinal) {
            0 -> {
                val data = item.data as CmsHeaderA
                listOf(HeaderAItem(data))
            }
            1 -> {
                val data = item.data as CmsHeaderB
                listOf(HeaderBItem(data))
            }
            2 -> {
                val data = item.data as CmsBanner
                // listOfNotNull drops the title when it is off or built in, leaving only the
                // banner row.
                listOfNotNull(buildTitleElement(data.cmsTitle, null), CmsBannerItemData(data))
            }
            3 -> {
                val data = item.data as CmsBanner
                listOfNotNull(buildTitleElement(data.cmsTitle, null), CmsBannerCenterItemData(data))
            }
            4 -> {
                val data = item.data as CmsBanner
                listOfNotNull(buildTitleElement(data.cmsTitle, null), CmsBannerColumnsData(data))
            }
            5 -> {
                val data = item.data as CmsBanner
                listOfNotNull(buildTitleElement(data.cmsTitle, null), CmsBannerGridData(data))
            }
            6 -> {
                val data = item.data as CmsBanner
                listOfNotNull(buildTitleElement(data.cmsTitle, null), CmsBannerData(data))
            }
            7 -> {
                val data = item.data as CmsBanner
                listOfNotNull(buildTitleElement(data.cmsTitle, null), CmsBannerSliderData(data))
            }
            8 -> {
                // A carousel recommendation module becomes one two-column ProductListItem instead
                // of one row per product.
                if (isRecommendationModule(item) && (item.data as CmsProductModule).productInfo?.isCarousel == true) {
                    buildRecommendationList(2, item)
                } else {
                    val hasRecData = hasRecommendations(item)
                    val productInfo = item.data as CmsProductModule
                    val title: List<CmsModuleItem> = listOfNotNull(buildTitleElement(productInfo.title, productInfo.moduleKey))
                    var items: List<CmsModuleItem> = productInfo.product.filterNotNull().mapIndexed { index, x ->
                        val cmsProductInfo = item.data as CmsProductModule
                        // Each row carries its index among the non-null products and their total
                        // count.
                        RecommendProductItem(x.product, cmsProductInfo.moduleKey, index, cmsProductInfo.product.filterNotNull().size, cmsProductInfo.cmsSpaceInfo, cmsProductInfo.title, cmsProductInfo.tracking, hasRecData)
                    }

                    // pad to an even count so the grid rows stay complete
                    if (items.size % 2 != 0) {
                        // Example: 5 products get one padding row with no product, index -1 and
                        // count 5, making 6 rows.
                        items = items + RecommendProductItem(null, productInfo.moduleKey, -1, items.size, productInfo.cmsSpaceInfo, CmsTitle.Builder().build(), null, hasRecData)
                    }

                    title + items + buildRecommendationTitle(item)
                }
            }
            9 -> {
                // Same steps as the branch above, but with grid rows.
                if (isRecommendationModule(item) && (item.data as CmsProductModule).productInfo?.isCarousel == true) {
                    buildRecommendationList(2, item)
                } else {
                    val hasRecData = hasRecommendations(item)
                    val data = item.data as CmsProductModule
                    val title: List<CmsModuleItem> = listOfNotNull(buildTitleElement(data.title, data.moduleKey))
                    var items: List<CmsModuleItem> = data.product.filterNotNull().mapIndexed { index, x ->
                        RecommendProductGridItem(x.product, data.moduleKey, index, data.product.filterNotNull().size, data.cmsSpaceInfo, data.title, data.tracking, hasRecData)
                    }

                    if (items.size % 2 != 0) {
                        items = items + RecommendProductGridItem(null, data.moduleKey, -1, items.size, data.cmsSpaceInfo, CmsTitle.Builder().build(), null, hasRecData)
                    }

                    title + items + buildRecommendationTitle(item)
                }
            }
            10 -> {
                if (isRecommendationModule(item) && (item.data as CmsProductModule).productInfo?.isCarousel == true) {
                    // Here the carousel row uses three columns.
                    buildRecommendationList(3, item)
                } else {
                    val hasRecData = hasRecommendations(item)
                    val data = item.data as CmsProductModule

                    val title: List<CmsModuleItem> = listOfNotNull(buildTitleElement(data.title, data.moduleKey))
                    var items: List<CmsModuleItem> = data.product.filterNotNull().mapIndexed { index, x ->
                        RecommendProductListItem(x.product, data.moduleKey, index, data.product.filterNotNull().size, data.cmsSpaceInfo, data.title, data.tracking, hasRecData)
                    }

                    // pad to a multiple of three so the grid rows stay complete
                    when (items.size % 3) {
                        // Example: 4 products (4 % 3 = 1) get two padding rows with counts 4 and
                        // 5, giving 6 rows; 5 products (remainder 2) get one padding row with
                        // count 5.
                        1 -> {
                            val size = items.size
                            items = items + RecommendProductListItem(null, data.moduleKey, -1, size, data.cmsSpaceInfo, CmsTitle.Builder().build(), null, hasRecData)
                            items = items + RecommendProductListItem(null, data.moduleKey, -1, size + 1, data.cmsSpaceInfo, CmsTitle.Builder().build(), null, hasRecData)
                        }
                        2 -> {
                            items = items + RecommendProductListItem(null, data.moduleKey, -1, items.size, data.cmsSpaceInfo, CmsTitle.Builder().build(), null, hasRecData)
                        }
                    }

                    title + items + buildRecommendationTitle(item)
                }
            }
            11 -> {
                val data = item.data as CmsBlogList

                val title = listOfNotNull(buildTitleElement(data.cmsTitle, null))
                // Each blog row carries the module title, spacing info and module key.
                val items = data.blogList.filterNotNull().map { blogItem ->
                    CmsBlogData(blogItem, data.cmsTitle, data.cmsSpaceInfo, data.blogList.size, data.moduleKey)
                }
                title + items
            }
            12 -> {
                val data = item.data as CmsBlogB

                // buildTitleElement may return null, which filterNotNull then removes.
                listOf(buildTitleElement(data.cmsTitle, null),
                    CmsTextModuleData(data.detail, data.cmsTitle, data.cmsSpaceInfo))
                    .filterNotNull()
            }
            13 -> {
                val data = item.data as CmsActivityA

                listOf(buildTitleElement(data.title, null),
                    ActivityAItem(data.detail, data.cmsSpaceInfo, data.title.isTurnOn))
                    .filterNotNull()
            }
            14 -> {
                val data = item.data as CmsActivityB

                listOf(buildTitleElement(data.title, null),
                    ActivityItem(data.title, data))
                    .filterNotNull()
            }
            15 -> {
                val data = item.data as CmsStaffBoard

                // After the optional title, a staff board yields two rows built from the same
                // data: a StaffBoardItem and a CmsStaffBoardData.
                listOf(buildTitleElement(data.title, null),
                    StaffBoardItem(data, data.moduleKey),
                    CmsStaffBoardData(data))
                    .filterNotNull()
            }
            16 -> {
                val data = item.data as CmsQuickEntryModule

                listOf(buildTitleElement(data.title, null),
                    QuickEntryItem(data))
                    .filterNotNull()
            }
            17 -> {
                val data = item.data as CmsSearchModule

                listOf(buildTitleElement(data.title, null),
                    SearchItem(data))
                    .filterNotNull()
            }
            18 -> {
                val data = item.data as CmsProductGroup
                // Null product wrappers are dropped, and the whole group becomes a single
                // BuyAgainItem row.
                val productWrappers = data.products.filterNotNull()

                listOf(buildTitleElement(data.title, null),
                    BuyAgainItem(data.title, productWrappers, data.cmsSpaceInfo))
                    .filterNotNull()
            }
            19 -> {
                val data = item.data as CmsCateringReservation

                listOf(buildTitleElement(data.title, null),
                    CateringReservationItem(data))
                    .filterNotNull()
            }
            20 -> {
                val data = item.data as CmsCateringReservationOrders
                // A disabled module contributes no rows at all, not even its title.
                if (data.isModuleEnable) {
                    val title = listOfNotNull(buildTitleElement(data.title, null))
                    // buildCateringOrderItem turns each order into display strings and an icon;
                    // all orders then share one row.
                    val orders = data.orders.filterNotNull().map { buildCateringOrderItem(it) }

                    title + CateringReservationOrdersItem(data.title, orders, data.cmsSpaceInfo)
                } else {
                    emptyList()
                }
            }
            21 -> {
                val data = item.data as CmsMemberCard
                // Member cards never get a title row.
                listOf(MemberCardItem(data))
            }
            else -> emptyList()
        }
    }

    /**
     * Every text and the icon are derived from the order's service type, order type and state,
     * parsed through ServiceType, OrderType, OrderState and ReservationState. Combinations that
     * match no case fall back to an empty string or a null icon instead of failing.
     */
    private fun buildCateringOrderItem(order: CmsItemCateringReservationOrder): CateringOrderItem {

        /** for order */

        val reservationTimeDetal = order.dateTime?.let {
            // The epoch-millisecond time is shown in the device's default zone. When dateTime is
            // null, every date and time text below is empty.
            LocalDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneId.systemDefault())
        }

        // Strings are read from the app-wide context held by AppContextHolder, not from this
        // view's context.
        val context = AppContextHolder.context
        val day = reservationTimeDetal?.dayOfMonth
        val orderId = order.id
        val orderServiceType = order.serviceType
        val orderState = order.state
        // Picked-up takeout or delivery orders are headed with the order status label. Other
        // takeout and delivery orders get the estimated delivery or pickup time label, and
        // everything else gets the reservation info label.
        val orderTitle = if (ServiceType.from(order.serviceType) == ServiceType.TAKEOUT_OR_DELIVERY) {
            when (OrderType.from(order.type)) {
                OrderType.DELIVERY -> {
                    if (OrderState.from(order.state) == OrderState.PICKED_UP) {
                        context.getString(R.string.order_status)
                    } else {
                        context.getString(R.string.estimated_delivery_time)
                    }
                }
                OrderType.TAKEOUT -> {
                    if (OrderState.from(order.state) == OrderState.PICKED_UP) {
                        context.getString(R.string.order_status)
                    } else {
                        context.getString(R.string.estimated_pickup_time)
                    }
                }
                else -> context.getString(R.string.reservation_info)
            }
        } else {
            context.getString(R.string.reservation_info)
        }
        // Month and weekday names use the locale from LocaleMapProvider.
        val orderDate = reservationTimeDetal?.month?.getDisplayName(TextStyle.SHORT, LocaleMapProvider.getLocale(context)) ?: ""
        // Example: day 5 becomes 05.
        val orderDateString = day?.let { String.format("%02d", it) } ?: ""

        // 24-hour time, for example 19:05.
        val time = reservationTimeDetal?.format(DateTimeFormatter.ofPattern("HH:mm")) ?: ""
        // The order's isToday flag wins over the computed weekday; null counts as not today.
        val weekday = if (order.isToday == true) {
            context.getString(R.string.today)
        } else {
            reservationTimeDetal?.dayOfWeek?.getDisplayName(TextStyle.SHORT, LocaleMapProvider.getLocale(context)) ?: ""
        }

        val orderDetail = when (ServiceType.from(order.serviceType)) {
            ServiceType.DINE_IN -> {
                // A missing head count is shown as 0.
                val persons = order.numberOfPeople?.toString() ?: "0"

                buildString {
                    // Example: a seated dine-in order reads weekday and time, a bullet, the
                    // people-count text, and then the seated text.
                    append("$weekday $time • ")
                    append(context.getString(R.string.number_of_people_dining, persons))
                    if (ReservationState.from(order.state) == ReservationState.SEATED) {
                        append(context.getString(R.string.seated))
                    }
                }
            }
            ServiceType.TAKEOUT_OR_DELIVERY -> {
                // Any order type other than takeout is labelled as delivery here.
                val type = if (OrderType.from(order.type) == OrderType.TAKEOUT) {
                    context.getString(R.string.order_type_pickup)
                } else {
                    context.getString(R.string.order_type_delivery)
                }
                "$type • $weekday $time"
            }
            else -> " • $weekday $time"
        }

        /** for store */
        val context2 = context
        // Dine-in shows the store name. Takeout and delivery use this field for a state label
        // instead, and READY and PICKED_UP read differently for takeout and for delivery.
        val storeName: String = when (ServiceType.from(order.serviceType)) {
            ServiceType.DINE_IN -> {
                order.storeName ?: ""
            }
            ServiceType.TAKEOUT_OR_DELIVERY -> {
                when {
                    OrderType.from(order.type) == OrderType.TAKEOUT -> {
                        when (OrderState.from(order.state)) {
                            OrderState.NEW -> context2.getString(R.string.order_state_new)
                            OrderState.ACCEPTED -> context2.getString(R.string.order_state_accepted)
                            OrderState.READY -> context2.getString(R.string.order_state_ready)
                            OrderState.PICKED_UP -> context2.getString(R.string.order_state_pickedup)
                            else -> ""
                        }
                    }

                    OrderType.from(order.type) == OrderType.DELIVERY -> {
                        when (OrderState.from(order.state)) {
                            OrderState.NEW -> context2.getString(R.string.order_state_new)
                            OrderState.ACCEPTED -> context2.getString(R.string.order_state_accepted)
                            OrderState.READY -> context2.getString(R.string.order_state_in_delivery)
                            OrderState.PICKED_UP -> context2.getString(R.string.order_state_delivered)
                            else -> ""
                        }
                    }

                    else -> {
                        ""
                    }
                }
            }
            else -> ""
        }

        val tmp = context
        // Dine-in shows the store address. Takeout and delivery show an order-number line and then
        // a state hint; PICKED_UP and unknown states add no hint after the number line.
        var storeInfo: String = when (ServiceType.from(order.serviceType)) {
            ServiceType.DINE_IN -> {
                order.storeAddress ?: ""
            }
            ServiceType.TAKEOUT_OR_DELIVERY -> {
                buildString {
                    append("${tmp.getString(R.string.number_of_order)}${order.displayId ?: ""}\n")
                    when {
                        OrderType.from(order.type) == OrderType.TAKEOUT -> {
                            append(
                                when (OrderState.from(order.state)) {
                                    OrderState.NEW -> tmp.getString(R.string.order_state_new_info)
                                    OrderState.ACCEPTED -> tmp.getString(R.string.order_state_accepted_info)
                                    OrderState.READY -> tmp.getString(R.string.order_state_ready_info)
                                    else -> ""
                                }
                            )

                        }
                        OrderType.from(order.type) == OrderType.DELIVERY -> {
                            append(
                                when (OrderState.from(order.state)) {
                                    OrderState.NEW -> tmp.getString(R.string.order_state_new_info)
                                    OrderState.ACCEPTED -> tmp.getString(R.string.order_state_driver_pickup_info)
                                    OrderState.READY -> tmp.getString(R.string.order_state_in_delivery_info)
                                    else -> ""
                                }
                            )
                        }
                        else -> {
                            append("")
                        }
                    }
                }
            }
            else -> ""
        }

        val storeImageLink = order.storeImageLink
        val brandName = order.brandName
        // A dine-in order gets a check-in icon only once seated. Takeout and delivery map each of
        // the four states to an icon, and only READY differs between the two types.
        val statusIcon = when (ServiceType.from(order.serviceType)) {
            ServiceType.DINE_IN -> {
                if (ReservationState.from(order.state) == ReservationState.SEATED) R.drawable.checkin else null
            }
            ServiceType.TAKEOUT_OR_DELIVERY -> {
                when {
                    OrderType.from(order.type) == OrderType.TAKEOUT -> {
                        when (OrderState.from(order.state)) {
                            OrderState.NEW -> R.drawable.waiting_accept
                            OrderState.ACCEPTED -> R.drawable.preparing
                            OrderState.READY -> R.drawable.ready_for_pickup
                            OrderState.PICKED_UP -> R.drawable.order_received
                            else -> null
                        }
                    }
                    OrderType.from(order.type) == OrderType.DELIVERY -> {
                        when (OrderState.from(order.state)) {
                            OrderState.NEW -> R.drawable.waiting_accept
                            OrderState.ACCEPTED -> R.drawable.preparing
                            OrderState.READY -> R.drawable.driver_on_the_way
                            OrderState.PICKED_UP -> R.drawable.order_received
                            else -> null
                        }
                    }
                    else -> {
                        null
                    }
                }
            }
            else -> null
        }

        // url
        val baseURL = AppConfig.getShopDomain()
        // Link to the order's page on the shop domain, built from the raw serviceType value and
        // the order id.
        val url = "https://${baseURL}/catalog/inlineWrapper/CateringReservationOrders/${order.serviceType}?orderId=${order.id}"

        return CateringOrderItem(orderId, orderServiceType, orderState, orderTitle, orderDate, orderDateString, orderDetail, storeName, storeInfo, storeImageLink, brandName, statusIcon, url)
    }

    fun release() {
        // Observers hear ON_DESTROY and are then dropped, so they get nothing more. The timer is
        // stopped, the presenter detaches, and the loading flag is reset.
        observers.forEach { it.onLifecycleEvent(Lifecycle.Event.ON_DESTROY) }
        observers.clear()
        refreshTimer?.cancel()
        refreshTimer = null
        cmsPresenter.detach()
        adapter.isLoading = false
    }

    fun resume() {
        // When rows exist, each visible row that implements CmsItemCallback is told it is shown
        // again.
        if (adapter.data.size != 0) {
            recyclerView.children.forEachIndexed { _, it ->
                (recyclerView.getChildViewHolder(it) as? CmsItemCallback)?.show()
            }
        }
        // The presenter refreshes on every resume, after the visible rows are re-shown.
        cmsPresenter.refresh()
        observers.forEach { it.onLifecycleEvent(Lifecycle.Event.ON_RESUME) }
        // Cancelling first keeps repeated resumes from stacking timers. java.util.Timer runs the
        // task on its own background thread every second, after a one-second delay.
        refreshTimer?.cancel()
        val timer = Timer()
        timer.scheduleAtFixedRate(
            ScrollTimerTask(this),
            1000,
            1000)
        refreshTimer = timer
    }

    fun scrollToTop() {
        recyclerView.smoothScrollToPosition(0)
    }

    /**
     * A non-empty title passes through unchanged. An empty one stays empty on the main page,
     * becomes the default hidden-page title on hidden pages, and on custom pages becomes the value
     * saved under a shop-info preference key, which is empty when that value is absent.
     */
    fun resolveTitle(s0: String): String {
        var title = s0
        if (title.isEmpty()) {
            title = when (cmsType) {
                CmsType.MainPage -> title
                CmsType.HiddenPage -> context.getString(R.string.hiddenpage_default_title)
                CmsType.CustomPage ->
                    context.getSharedPreferences("com.torlanix.ShopInfo", Context.MODE_PRIVATE).getString("com.torlanix.shopinfo.key", "")!!
            }
        }
        return title
    }

    companion object {
        private fun updateChildTimes(view: CmsView) {
            // The clock is read once, so every visible countdown row updates against the same
            // instant; only attached child views are visited.
            val currentTimeMillis = System.currentTimeMillis()
            view.recyclerView.children.forEach {
                (view.recyclerView.getChildViewHolder(it) as? CountdownViewHolder)?.updateCountdown(currentTimeMillis, false)
            }
        }

        private fun buildRecommendationList(columns: Int, item: CmsModuleWrapper<*>): List<CmsModuleItem> {
            val data = item.data as CmsProductModule
            val title: List<CmsModuleItem> = listOfNotNull(buildTitleElement(data.title, data.moduleKey))
            val products = data.product.filterNotNull()
            // The whole product list goes into a single row, which is given the column count; the
            // row shows its loading state while the module is not ready (not enabled).
            val items: List<CmsModuleItem> = listOf(
                ProductListItem(ArrayList(products.map { it.product }), data.moduleKey, data.tracking, data.productInfo, data.cmsSpaceInfo, data.title, columns, data.copyRight, !data.enabled)
            )
            return title + items
        }

        private fun isRecommendationModule(item: CmsModuleWrapper<*>?): Boolean {
            // Any exception, for example data that is not a CmsProductModule, yields false, so
            // such modules take the ordinary product path; missing product info reads as an empty
            // source type.
            return try {
                val sourceType = (item?.data as CmsProductModule?)?.productInfo?.sourceType ?: ""
                SourceType.from(sourceType) == SourceType.RecommendationId
            } catch (e: Exception) {
                false
            }
        }

        private fun hasRecommendations(item: CmsModuleWrapper<*>): Boolean {

            if (isRecommendationModule(item) && (item.data as CmsProductModule).copyRight.isNotEmpty() && (item.data as CmsProductModule).product.isNotEmpty()) {
                return true
            }
            return false
        }

        private fun buildRecommendationTitle(item: CmsModuleWrapper<*>): List<CmsModuleItem> {
            return if (hasRecommendations(item)) {
                listOf(CopyRightItem((item.data as CmsProductModule).copyRight, (item.data as CmsProductModule).moduleKey, (item.data as CmsProductModule).cmsSpaceInfo))
            } else {
                emptyList()
            }
        }

        private fun buildTitleElement(title: CmsTitle?, moduleKey: String?): CmsModuleItem? {
            // A title row appears only when the title exists, is turned on and is not built in.
            // Otherwise callers get null and drop it with listOfNotNull or filterNotNull.
            return if (title != null && title.isTurnOn && !title.isBuildIn) {
                TitleItem(title, moduleKey)
            } else {
                null
            }
        }
    }
}
