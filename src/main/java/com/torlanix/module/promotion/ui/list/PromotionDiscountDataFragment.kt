/*
 * Shows the shop's running discounts, or a brand shop's when ARG_BRAND_NAME is set, in a list that
 * asks for a further page each time it is scrolled to its end. Paging state lives in the fragment:
 * pageIndex, total, items and the loading flag. load() starts a fetch only while loading is false
 * and the list is below both total and maxCount, and it hands the fragment itself to the collector
 * or coroutine it picks. The companion's showPromotionDiscount and applyDiscounts put a page into
 * items, move pageIndex on and update the views; onLoadFinished or hideProgress must then clear
 * loading before another page can start.
 */
package com.torlanix.module.promotion.ui.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.promotion.discount.DiscountListCollector
import app.promotion.discount.DiscountRefreshCollector
import app.promotion.discount.SpacingItemDecoration
import app.promotion.discount.callShopDiscountCoroutine
import app.tracking.TrackingManager
import com.torlanix.R
import com.torlanix.data.model.promotion.discount.PromotionDiscount
import com.torlanix.data.model.promotion.discount.PromotionDiscountItem
import com.torlanix.retrofit.TorlaNixApiClient
import com.torlanix.retrofit.apiservice.PromotionDiscountApiService

/**
 * A discount list: the shop's running discounts from the server (or a brand shop's, with the
 * argument [ARG_BRAND_NAME]), page by page as the list reaches its end, at most [ARG_MAX_COUNT];
 * a tap opens the discount's promotion.
 */
class PromotionDiscountDataFragment : Fragment() {

    /**
     * Page size handed to the shop collectors; pageIndex is reset to 0 by a refresh and raised by
     * one for each page shown.
     */
    val pageSize = 20
    var pageIndex = 0
    /**
     * Set by load and cleared only by onLoadFinished or hideProgress, so a load that never reaches
     * either blocks every later load, refreshes included.
     */
    private var loading = false
    /**
     * Starts unbounded so the first next-page check cannot stop before a page has set the server's
     * totalCount.
     */
    private var total = Int.MAX_VALUE
    private val items = ArrayList<PromotionDiscountItem>()
    private val adapter = Adapter()
    private lateinit var progress: View
    private lateinit var empty: View

    /**
     * A missing, zero or negative argument means no limit: with arguments null, or maxCount set to
     * 0, takeIf fails and the result is Int.MAX_VALUE.
     */
    private val maxCount get() = arguments?.getInt(ARG_MAX_COUNT, Int.MAX_VALUE)?.takeIf { it > 0 } ?: Int.MAX_VALUE
    /**
     * Read again on each access; the fetch functions turn it back into an Int.
     */
    private val shopId get() = app.shopconfig.AppConfig.getShopId().toString()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.promotion_discount_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        progress = view.findViewById(R.id.promotion_discount_progress)
        empty = view.findViewById(R.id.promotion_discount_empty)
        view.findViewById<RecyclerView>(R.id.promotion_discount_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@PromotionDiscountDataFragment.adapter
            addItemDecoration(SpacingItemDecoration())
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // canScrollVertically(1) is false once the list is at its bottom, so this can
                    // fire on several scroll events in a row; the loading flag in load drops the
                    // repeats.
                    if (!recyclerView.canScrollVertically(1)) load(false)
                }
            })
        }
        load(true)
    }

    /** Reads a page: the first again ([isRefresh]) or the next one. */
    fun load(isRefresh: Boolean) {
        // A refresh skips the size checks but not the loading check. With total 45, 40 items loads
        // and 45 stops; with maxCount 30, 30 items stops.
        if (loading || (!isRefresh && (items.size >= total || items.size >= maxCount))) return
        loading = true
        progress.visibility = View.VISIBLE
        if (isRefresh) pageIndex = 0
        val brandName = arguments?.getString(ARG_BRAND_NAME)
        when {
            // A brand name wins over the refresh choice and is the only path given pageIndex; the
            // two collectors get shopId, pageSize and SORT_KEY instead.
            brandName != null -> viewLifecycleOwner.lifecycleScope.callShopDiscountCoroutine(true, this, brandName, pageIndex, "", isRefresh)
            isRefresh -> DiscountRefreshCollector(viewLifecycleOwner.lifecycleScope, true, this, shopId, pageSize, SORT_KEY, true).collect()
            else -> DiscountListCollector(viewLifecycleOwner.lifecycleScope, true, this, shopId, pageSize, SORT_KEY, false).collect()
        }
    }

    /**
     * Clears the loading flag, so later scroll or refresh calls to load can start again.
     */
    fun onLoadFinished() {
        loading = false
        progress.visibility = View.GONE
    }

    fun hideProgress() {
        onLoadFinished()
    }

    private inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.promotion_discount_item, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            holder.itemView.findViewById<TextView>(R.id.promotion_discount_name).text = item.name
            // The period text is built from the item's start and end times.
            holder.itemView.findViewById<TextView>(R.id.promotion_discount_period).text =
                datetime.formatTimeBetween(holder.itemView.context, item.startDateTime.timeLong, item.endDateTime.timeLong, "", true)
            // A tap opens the promotion by the item's promotionId.
            holder.itemView.setOnClickListener { TrackingManager.openPromotionEngine(it.context, item.promotionId) }
        }
    }

    companion object {
        const val ARG_MAX_COUNT = "com.torlanix.module.promotion.ui.list.PromotionDiscountDataFragment.maxCount"
        /**
         * Read by fetchPromotionDiscount and sent as the member card id, 0 when there are no
         * arguments.
         */
        const val ARG_CRM_MEMBER_CARD_ID = "com.torlanix.module.promotion.ui.list.PromotionDiscountDataFragment.crmMemberCardId"
        const val ARG_BRAND_NAME = "com.torlanix.module.promotion.ui.list.PromotionDiscountDataFragment.brandName"
        const val SORT_KEY = "EndDateTime"

        /**
         * Builds a new service on each access.
         */
        private val api get() = TorlaNixApiClient.create(PromotionDiscountApiService::class.java)

        /**
         * Parameters come as (pageSize, pageIndex) but go to the API as (pageIndex, pageSize);
         * shopId must parse as an Int or toInt throws.
         */
        suspend fun fetchPromotionDiscount(fragment: PromotionDiscountDataFragment, shopId: String, pageSize: Int, pageIndex: Int, sortKey: String): Any =
            api.getPromotionDiscount(shopId.toInt(), pageIndex, pageSize, sortKey, fragment.arguments?.getInt(ARG_CRM_MEMBER_CARD_ID) ?: 0)

        /**
         * Takes the shop id from the fragment, not from a parameter; totalShopCount is passed
         * through as it is.
         */
        suspend fun fetchShopDiscounts(fragment: PromotionDiscountDataFragment, brandName: String, shopPageIndex: Int, pageSize: Int, totalShopCount: String): PromotionDiscount =
            api.getShopDiscounts(fragment.shopId.toInt(), brandName, shopPageIndex, pageSize, totalShopCount)

        /** A brand shop's page; a filtered (first) page replaces the list. */
        fun applyDiscounts(fragment: PromotionDiscountDataFragment, discount: PromotionDiscount, isFiltered: Boolean) {
            // A filtered page counts as a refresh and replaces the list.
            showPromotionDiscount(fragment, discount, isFiltered)
        }

        /** Shows a page: a refresh replaces the list, a next page is added; never more than the maximum count. */
        fun showPromotionDiscount(fragment: PromotionDiscountDataFragment, discount: PromotionDiscount, isRefresh: Boolean) {
            if (isRefresh) fragment.items.clear()
            // Adds only as many entries as still fit under maxCount: with maxCount 30, 20 items
            // held and a page of 20, just 10 are added.
            fragment.items.addAll(discount.data.promotionList.take(fragment.maxCount - fragment.items.size))
            fragment.total = discount.data.totalCount
            // Raised after a refresh as well, so a refresh leaves pageIndex at 1.
            fragment.pageIndex++
            fragment.adapter.notifyDataSetChanged()
            // The empty view shows only when the list holds nothing after the page.
            fragment.empty.visibility = if (fragment.items.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}
