/*
 * Runs the promotion-engine promotion page around PromoteDetailPresenter, which is built with the
 * promotion id in onViewCreated and then started. showDetail, selectTab, refreshTelreMex, the
 * loading toggles, showSalePageStatus and the add-to-cart methods fill the page from the
 * presenter's detail and its viewModel's entries maps. Purchases go through addSkuToCart: it makes
 * the cart request in the view's lifecycle scope and, when the server accepts, adds the item to
 * the basket bar. Between onResume and onPause a Timer runs PromoteRefreshTask once a second.
 * Callbacks of refreshRunnable queued on the main-thread handler are removed in onDestroyView.
 */
package com.torlanix.module.promotion.ui.v3

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.price.format.PriceFormatHelper
import app.promote.BasketLoginVisibilityUpdater
import app.promote.DiscountEndDialog
import app.promote.FunctionObserver
import app.promote.PromoteDetailPresenter
import app.promote.PromoteRefreshTask
import app.promote.PromoteTabListener
import app.promote.PromoteTitleUpdater
import app.promote.PromotionShareAction
import app.rx.ErrorHandler
import app.shopconfig.AppConfig
import app.toast.ToastHelper
import com.google.android.material.tabs.TabLayout
import com.torlanix.R
import com.torlanix.data.model.promotion.v3.PromotionEngineDetailData
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import com.torlanix.data.model.shoppingcart.AddToShoppingCartRequest
import com.torlanix.data.model.shoppingcart.AddToShoppingCartResponse
import com.torlanix.module.promotion.ui.v3.basket.PromotionBasketLayout
import kotlinx.coroutines.launch
import promoteitem.PromoteSalePageItem
import promotetype.PromoteType
import promotion.detail.PromotionDetailGiftItem
import salepage.SalePageStatus
import shoppingcart.ShoppingCartApiProvider
import java.util.Timer

/**
 * The promotion-engine promotion page (route key: this class's name, argument [ARG_PROMOTION_ID]):
 * the promotion's title, rules and time, its sale pages by category tab in pages of 100, a share
 * button and an add button per sale page (through the promotion's add-to-cart checks). A timer
 * checks once a second whether the promotion has ended and then shows the discount-ended dialog.
 */
class PromoteDetailFragment : Fragment() {

    /**
     * Set in onViewCreated; any use before that throws, as with the other lateinit views. mContext
     * is set in onAttach.
     */
    lateinit var mPresenter: PromoteDetailPresenter
    lateinit var mContext: Context
    lateinit var basketView: PromotionBasketLayout
    lateinit var tabContainer: TabLayout

    /**
     * Exists only between onResume and onPause; onPause cancels it and sets it to null.
     */
    var timer: Timer? = null
    val handler = Handler(Looper.getMainLooper())

    /** Ends the page when the promotion's end time has passed. */
    val refreshRunnable = Runnable {
        // Does nothing until the presenter has a detail; the end time is compared with
        // System.currentTimeMillis.
        val end = mPresenter.detail?.endDateTime ?: return@Runnable
        // isAdded keeps the dialog from opening once the fragment has left its activity.
        if (isAdded && System.currentTimeMillis() >= end) DiscountEndDialog(this).invoke()
    }

    private lateinit var titleView: TextView
    private lateinit var rulesView: TextView
    private lateinit var emptyView: TextView
    private lateinit var loadingView: ProgressBar
    private val adapter = SalePageAdapter()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.promote_detail_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleView = view.findViewById(R.id.promote_detail_title)
        rulesView = view.findViewById(R.id.promote_detail_rules)
        emptyView = view.findViewById(R.id.promote_detail_empty)
        loadingView = view.findViewById(R.id.promote_detail_loading)
        basketView = view.findViewById(R.id.promote_detail_basket)
        tabContainer = view.findViewById(R.id.promote_detail_tabs)
        val list = view.findViewById<RecyclerView>(R.id.promote_detail_list)
        list.layoutManager = LinearLayoutManager(mContext)
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Asks the presenter for more sale pages each time the list is at its bottom.
                if (!recyclerView.canScrollVertically(1)) mPresenter.loadMore()
            }
        })

        // A missing argument gives promotion id 0.
        mPresenter = PromoteDetailPresenter(this, arguments?.getInt(ARG_PROMOTION_ID) ?: 0)
        val titleUpdater = PromoteTitleUpdater(this)
        // Each promoteType value is cast to PromoteType before the title updater gets it.
        mPresenter.viewModel.promoteType.observe(viewLifecycleOwner, FunctionObserver { titleUpdater(it as PromoteType) })
        view.findViewById<View>(R.id.promote_detail_share).setOnClickListener {
            PromotionShareAction(this, mPresenter.detail).invoke()
        }
        // The login hint is shown only when the member is logged out.
        BasketLoginVisibilityUpdater(this).invoke(!config.AppConfig.isLoggedIn())
        // Loading is shown before start, so the presenter's first answer finds it visible.
        showLoading()
        mPresenter.start()
    }

    override fun onResume() {
        super.onResume()
        // First run after one second, then every second; a new Timer is made on each resume
        // because a cancelled Timer cannot schedule again.
        timer = Timer().apply { schedule(PromoteRefreshTask(this@PromoteDetailFragment), REFRESH_MILLIS, REFRESH_MILLIS) }
    }

    override fun onPause() {
        super.onPause()
        timer?.cancel()
        timer = null
    }

    /** Shows the promotion's title, description and gift rules, and a tab per category. */
    fun showDetail(detail: PromotionEngineDetailData, giftRules: List<PromotionDetailGiftItem>) {
        titleView.text = detail.name
        // Description first, if not null, then a "title rule" line per gift, trimmed; a gift
        // titled "Gift" with an empty rule gives "Gift".
        rulesView.text = (listOfNotNull(detail.description) + giftRules.map { "${it.title} ${it.rule}".trim() })
            .joinToString("\n")
        // Each gift step, whose choose button opens the gift catalog of its tag.
        val gifts = requireView().findViewById<android.widget.LinearLayout>(R.id.promote_detail_gifts)
        // Cleared first so a second call to showDetail does not duplicate the gift rows.
        gifts.removeAllViews()
        giftRules.forEach { rule ->
            gifts.addView(promotion.detail.PromotionGiftItemView(mContext).apply {
                setData(rule)
                setOnClickChoose(promotion.detail.GiftCatalogNavigator(detail, this))
            })
        }
        // Takes the fragment's root view as a LinearLayout; the finish action does nothing.
        promotion.detail.CountDownView(requireView() as android.widget.LinearLayout, promotion.detail.CountDownFinishAction {}).apply {
            promotionData = detail
            updateCountDown()
        }
        tabContainer.removeAllTabs()
        // Old tabs and listeners are dropped so a repeated showDetail does not stack listeners.
        tabContainer.clearOnTabSelectedListeners()
        // The "All" tab comes first, tagged with ALL_CATEGORY.
        tabContainer.addTab(tabContainer.newTab().setText(R.string.promotion_detail_all_tab).setTag(PromoteDetailPresenter.ALL_CATEGORY))
        detail.categories.orEmpty().forEach { tabContainer.addTab(tabContainer.newTab().setText(it.name).setTag(it.categoryId)) }
        // Tabs show only when there is at least one category besides "All".
        tabContainer.visibility = if (tabContainer.tabCount > 1) View.VISIBLE else View.GONE
        // Added after the tabs so that TabLayout selecting the first added tab does not reach
        // PromoteTabListener.
        tabContainer.addOnTabSelectedListener(PromoteTabListener(this))
    }

    /** Shows the sale pages of the tab at [index]. */
    fun selectTab(index: Int) {
        // A tab without an Int tag, or an index out of range, is ignored.
        val categoryId = tabContainer.getTabAt(index)?.tag as? Int ?: return
        mPresenter.selectCategory(categoryId)
    }

    fun setActionBarTitle(titleRes: Int) {
        activity?.title = getString(titleRes)
    }

    /** Shows the loaded sale pages of the shown tab. */
    fun refreshTelreMex() {
        // Both maps are keyed by mPresenter.totalPage.
        val key = mPresenter.totalPage
        val items = mPresenter.viewModel.entries[key].orEmpty()
        adapter.submit(items)
        // The empty view shows only when there are no entries while skeletonEntries for the same
        // key holds some.
        emptyView.visibility =
            if (items.isEmpty() && mPresenter.viewModel.skeletonEntries[key].orEmpty().isNotEmpty()) View.VISIBLE else View.GONE
    }

    fun showLoading() {
        loadingView.visibility = View.VISIBLE
    }

    fun hideLoading() {
        // Does nothing once the fragment has no view.
        if (view != null) loadingView.visibility = View.GONE
    }

    /** Tells why a sale page can't be bought now. */
    fun showSalePageStatus(status: SalePageStatus) {
        // Any status not listed shows the sold-out message.
        val message = when (status) {
            SalePageStatus.NoStart -> R.string.salepage_status_nostart
            SalePageStatus.UnListing -> R.string.salepage_status_unlisting
            SalePageStatus.IsClosed -> R.string.salepage_status_closed
            else -> R.string.salepage_status_soldout
        }
        ToastHelper.showMessage(mContext, getString(message))
    }

    /** Lets the member choose one of the sale page's SKUs, then adds that SKU. */
    fun openSkuDialog(salePageId: Int, wrapper: SalePageWrapper, url: String) {
        // A sale page without SKU data opens a dialog with no choices.
        val skus = wrapper.salePageInfo?.data?.skuPropertySetList.orEmpty()
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.promotion_detail_sku_title)
            .setItems(skus.map { it.propertyNameSet.orEmpty() }.toTypedArray()) { _, which ->
                val item = mPresenter.viewModel.entries[url]?.firstOrNull { it.salePage.salePageId == salePageId }
                addSkuToCart(salePageId, skus[which].saleProductSkuId, item)
            }
            .show()
    }

    /** Adds the sale page (its only SKU) to the cart. */
    fun addToShoppingCart(wrapper: SalePageWrapper, item: PromoteSalePageItem, salePageId: Int, url: String) {
        // Uses the first SKU, or SKU id 0 when there is none.
        addSkuToCart(salePageId, wrapper.salePageInfo?.data?.skuPropertySetList?.firstOrNull()?.saleProductSkuId ?: 0, item)
    }

    private fun addSkuToCart(salePageId: Int, skuId: Int, item: PromoteSalePageItem?) {
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // Always a quantity of 1, tied to this promotion through mPresenter.id.
                val request = AddToShoppingCartRequest(
                    AppConfig.getShopId(), salePageId, skuId, 1, "", mPresenter.id, true, null,
                )
                // A missing body becomes a default response, which then goes through the same code
                // check.
                val result = ShoppingCartApiProvider.getService().getAddToShoppingCartCoroutine(request).body()
                    ?: AddToShoppingCartResponse()
                // "API5101" is the cart's success code; any other answer shows the server's message.
                if (result.ReturnCode == "API5101") {
                    // The basket skips an item whose sale page it already holds.
                    item?.let { basketView.addItem(it) }
                    ToastHelper.showMessage(mContext, getString(R.string.promotion_detail_added))
                } else {
                    ToastHelper.showMessage(mContext, result.Message)
                }
            } catch (e: Exception) {
                // Request and network exceptions go to ErrorHandler; the coroutine is cancelled
                // with the view's lifecycle.
                ErrorHandler.handleError(e)
            }
        }
    }

    override fun onDestroyView() {
        // Removes queued end-time checks before the views they would touch are gone.
        handler.removeCallbacks(refreshRunnable)
        super.onDestroyView()
    }

    private inner class SalePageAdapter : RecyclerView.Adapter<SalePageAdapter.Holder>() {
        private val items = ArrayList<PromoteSalePageItem>()

        /**
         * Replaces the whole list on each submit.
         */
        fun submit(newItems: List<PromoteSalePageItem>) {
            items.clear()
            items.addAll(newItems)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.promote_sale_page_item, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.title.text = item.salePage.title
            holder.price.text = PriceFormatHelper.toDisplay(item.discountPrice).apply { showCurrencySymbol = true }.toString()
            // The add button goes through the presenter rather than straight to addSkuToCart.
            holder.add.setOnClickListener { mPresenter.addProduct(item) }
        }

        inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val title: TextView = view.findViewById(R.id.promote_sale_page_title)
            val price: TextView = view.findViewById(R.id.promote_sale_page_price)
            val add: Button = view.findViewById(R.id.promote_sale_page_add)
        }
    }

    companion object {
        const val ARG_PROMOTION_ID = "promotionId"
        /** The route key of this page. */
        const val ROUTE = "com.torlanix.module.promotion.ui.v3.PromoteDetailFragment"
        /**
         * Period and first delay of the end-time timer, in milliseconds.
         */
        private const val REFRESH_MILLIS = 1000L
    }
}
