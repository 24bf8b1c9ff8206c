/*
 * Lists the products that the keyword and part-number flag given to newInstance find, one page of
 * PAGE_SIZE from offset 0. Sort buttons and the filter sheet change the shared SearchParams in
 * SearchResultViewModel and then call load, which replaces any running request. The answer goes to
 * show or showError, and both refill the products list that the inner adapter reads. When nothing
 * is found, or the request fails, the empty view takes over; only an empty result starts the
 * recommendation fetch into the separate recommend row.
 */
package com.torlanix.search.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.product.viewholder.RecommendViewHolder
import app.routing.extras.productPageRoute
import com.apollographql.apollo.api.Input
import com.torlanix.R
import com.torlanix.graphql.api.search.Android_searchProductByKeywordQuery
import com.torlanix.graphql.api.type.PagingInput
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import launcher.IntentLauncher
import productitem.RecommendItem
import search.page.SearchRepo
import searchfilter.SearchParams
import java.text.DecimalFormat

/**
 * The products a keyword finds (from the search page): sorted by price on request, an empty
 * state when nothing matches (with the shop's recommended products for the keyword below it); a
 * product opens its product page.
 */
class SearchResultFragment : Fragment() {

    /** The results' sort and filters (kept in the view model the filter sheet applies to). */
    val searchViewModel: SearchResultViewModel by viewModels()
    /**
     * Read through on each access, so a sort or filter written here is what the next load sends.
     */
    val searchParams: SearchParams get() = searchViewModel.searchParams
    private val products = ArrayList<Android_searchProductByKeywordQuery.Product>()
    private val adapter = ResultAdapter()
    /**
     * The running search subscription; load disposes it before starting another, so a late answer
     * for an older sort cannot overwrite a newer one.
     */
    private var request: Disposable? = null
    /**
     * The recommendation coroutine, cancelled whenever a new result or error is shown.
     */
    private var recommendRequest: Job? = null

    /** The search's repos; the results page's recommendation is its searchResultPageRecommendProductARepo. */
    private val searchRepo by lazy { SearchRepo(requireContext()) }

    /**
     * Read from the arguments on each access; a missing keyword becomes an empty string.
     */
    val keyword get() = requireArguments().getString(ARG_KEYWORD).orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.search_result_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.search_result_keyword).text = keyword
        val list = view.findViewById<RecyclerView>(R.id.search_result_list)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        view.findViewById<View>(R.id.search_result_sort_price_asc).setOnClickListener { sort(SearchParams.Sort.PriceLowToHigh) }
        view.findViewById<View>(R.id.search_result_sort_price_desc).setOnClickListener { sort(SearchParams.Sort.PriceHighToLow) }
        // The filter sheet (cms.views.ActionClickListener's last branch); an applied filter reloads.
        view.findViewById<View>(R.id.search_result_filter).setOnClickListener(cms.views.ActionClickListener(this, 4))
        // LiveData hands a new observer its current value. With a filter already applied, as after
        // a configuration change, this observer loads once and the next line does not; with none
        // applied, only the next line loads. Either way the first load happens exactly once.
        searchViewModel.filterResult.observe(viewLifecycleOwner) { if (it != null) load() }
        if (searchViewModel.filterResult.value == null) load()
    }

    override fun onDestroyView() {
        request?.dispose()
        super.onDestroyView()
    }

    /**
     * Changes only the sort; the price, category and tag filters already in searchParams stay.
     */
    private fun sort(sort: SearchParams.Sort) {
        searchParams.sort = sort
        load()
    }

    /** Asks the server for the first page of the keyword's products with the current sort. */
    fun load() {
        request?.dispose()
        request = SearchRepo.searchProducts(
            keyword,
            requireArguments().getBoolean(ARG_PART_NUMBER),
            searchParams,
            PagingInput(Input.fromNullable(PAGE_SIZE), 0),
            false,
        ).subscribe(
            { show(it.search?.productByKeyword?.products.orEmpty()) },
            { showError(it) },
        )
    }

    /** A failed request: the list empties and the error shows in place of the empty state; a tap retries. */
    private fun showError(error: Throwable) {
        // Clearing the list and hiding the recommendations leaves the error text alone on the
        // page.
        products.clear()
        adapter.notifyDataSetChanged()
        recommendRequest?.cancel()
        requireView().findViewById<View>(R.id.search_result_recommend).visibility = View.GONE
        val empty = requireView().findViewById<TextView>(R.id.search_result_empty)
        empty.text = error.localizedMessage ?: error.toString()
        empty.visibility = View.VISIBLE
        // show clears this retry listener once an answer arrives.
        empty.setOnClickListener { load() }
    }

    private fun show(found: List<Android_searchProductByKeywordQuery.Product>) {
        products.clear()
        products.addAll(found)
        adapter.notifyDataSetChanged()
        val empty = requireView().findViewById<TextView>(R.id.search_result_empty)
        empty.text = getString(R.string.search_result_empty, keyword)
        empty.setOnClickListener(null)
        // Example: an empty result shows the empty text and starts the recommendation fetch; ten
        // products hide the text and leave the recommend row hidden.
        empty.visibility = if (found.isEmpty()) View.VISIBLE else View.GONE
        recommendRequest?.cancel()
        requireView().findViewById<View>(R.id.search_result_recommend).visibility = View.GONE
        if (found.isEmpty()) loadRecommendProducts()
    }

    /**
     * A keyword that finds nothing shows the shop's search-result recommendation (when
     * its placement is on) below the empty state: the products recommended for the keyword.
     */
    private fun loadRecommendProducts() {
        val repo = searchRepo.searchResultPageRecommendProductARepo
        if (!repo.recommendationEnabled.value) return
        // Launched in the view's lifecycle scope, so it is cancelled along with the view, and the
        // requireView call after the fetch still finds the view.
        recommendRequest = viewLifecycleOwner.lifecycleScope.launch {
            val result = repo.getRecommendProducts(keyword)
            val row = requireView().findViewById<View>(R.id.search_result_recommend)
            row.visibility = View.VISIBLE
            RecommendViewHolder(row).bind(RecommendItem(result))
        }
    }

    private inner class ResultAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = products.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.search_result_item, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val product = products[position]
            holder.itemView.findViewById<TextView>(R.id.search_result_item_title).text = product.title
            // Example: a price of 1234.5 reads NT$1,234.5 and 1200 reads NT$1,200; a null price
            // leaves the text empty.
            holder.itemView.findViewById<TextView>(R.id.search_result_item_price).text =
                product.price?.let { "NT$" + DecimalFormat("#,##0.##").format(it) } ?: ""
            holder.itemView.setOnClickListener {
                IntentLauncher.productPageRoute(product.salePageId).start(it.context, null)
            }
        }
    }

    companion object {
        private const val ARG_KEYWORD = "com.torlanix.search.result.keyword"
        private const val ARG_PART_NUMBER = "com.torlanix.search.result.partNumber"
        private const val PAGE_SIZE = 20

        /**
         * Keeps the keyword and the part-number flag in the arguments, where keyword and load read
         * them back, so they survive the fragment's recreation.
         */
        @JvmStatic
        fun newInstance(keyword: String, partNumberSearch: Boolean) = SearchResultFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_KEYWORD, keyword)
                putBoolean(ARG_PART_NUMBER, partNumberSearch)
            }
        }
    }
}
