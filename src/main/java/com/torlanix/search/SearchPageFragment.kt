package com.torlanix.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torlanix.R
import com.torlanix.search.listener.SearchHeaderListener
import com.torlanix.search.listener.SearchItemClickListener
import com.torlanix.search.result.SearchResultFragment
import io.reactivex.disposables.CompositeDisposable
import search.page.BrivaNorRepository
import search.page.SearchAdapterUpdater
import search.page.SearchPageRecommendARepo
import search.page.SearchPageSharedPreference
import search.page.SearchPageViewModel
import search.page.SearchPageViewModelFactory
import search.page.SearchRepo
import search.page.SuggestKeywordsFunction
import searchitem.HistoryItem
import searchitem.KeywordItem
import searchitem.MoreItem
import searchitem.PartNumberItem
import searchitem.SpecialPartNumberItem
import searchitem.LoadingItem
import searchitem.SearchPageRecommendProductState
import search.page.fetchRecommendProducts
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * The search page the home page's search box opens: a keyword box, the hot keywords, and below it
 * the search history (newest first; clear) or, while typing, the matching history and the
 * server's suggestions. Searching a keyword keeps it in the history and opens its results.
 */
class SearchPageFragment : Fragment() {

    val adapter = SearchAdapter(
        SearchItemClickListener { item, _ -> onItemClick(item) },
        SearchHeaderListener { clearHistory() },
    )

    private val preference by lazy { SearchPageSharedPreference(requireContext()) }

    private val viewModel: SearchPageViewModel by lazy {
        val context = requireContext()
        ViewModelProvider(
            this,
            SearchPageViewModelFactory(requireActivity().application, BrivaNorRepository(context), preference),
        )[SearchPageViewModel::class.java]
    }

    private val searchRepo by lazy { SearchRepo(requireContext()) }

    private val disposables = CompositeDisposable()

    fun searchViewModel(): SearchPageViewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.search_page_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.findViewById<RecyclerView>(R.id.search_page_list)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        adapter.items.clear()

        val updater = SearchAdapterUpdater(this)
        // Rows put above the recommended row keep the list at its top (the row is no scroll anchor).
        viewModel.itemsLiveData.observe(viewLifecycleOwner) { updater(it); list.scrollToPosition(0) }
        val suggest = SuggestKeywordsFunction(viewModel)
        disposables.add(
            viewModel.searchProcessor
                .switchMap { suggest(it) }
                .subscribe { viewModel.updateKeywordItems(it) }
        )

        // The toolbar leads to the navigation page.
        val toolbar = view.findViewById<androidx.appcompat.widget.Toolbar>(R.id.search_page_toolbar)
        toolbar.setOnClickListener(cms.viewholder.CmsSearchClickListener(1, this, toolbar))

        val input = view.findViewById<EditText>(R.id.search_page_input)
        input.setText(viewModel.keyword)
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) = onKeywordChanged(s?.toString().orEmpty())
        })
        input.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH && v.text.isNotBlank()) {
                search(v.text.toString().trim(), false)
                true
            } else false
        }

        showHistory()
        loadHotKeywords(view)
        loadRecommendProducts()

        // When recommended products come, their cards' view model reads them again and
        // the recommendation row is redrawn (search.page.SearchPageStateHandler).
        val recommendRefresh = search.page.SearchPageStateHandler(this)
        viewModel.refreshTrigger.observe(viewLifecycleOwner) {
            recommendProducts.submit(viewModel.productState.value?.products.orEmpty())
            showRecommendRow()
            recommendRefresh(it)
        }
    }

    override fun onDestroyView() {
        view?.findViewById<RecyclerView>(R.id.search_page_list)?.adapter = null
        disposables.clear()
        super.onDestroyView()
    }

    private fun onKeywordChanged(text: String) {
        viewModel.keyword = text
        if (text.isBlank()) {
            // The empty query ends the suggestions still on their way (SuggestKeywordsFunction).
            viewModel.searchProcessor.onNext("")
            showHistory()
        } else {
            viewModel.removeTransientItems()
            viewModel.searchProcessor.onNext(text)
        }
    }

    /** The history as the page starts with it (the first three, the rest behind "more"); the recommended row stays below. */
    private fun showHistory() {
        val recommendRow = viewModel.items.filter { it is LoadingItem || it is SearchPageRecommendProductState }
        viewModel.items.clear()
        viewModel.items.addAll(viewModel.buildInitialItems())
        viewModel.items.addAll(recommendRow)
        viewModel.itemsLiveData.value = viewModel.items
    }

    /**
     * When the shop's search-page recommendation is on, a loading row goes below the list
     * and the recommended products are fetched once (search.page.fetchRecommendProducts).
     */
    private fun loadRecommendProducts() {
        if (viewModel.items.any { it is LoadingItem || it is SearchPageRecommendProductState }) return
        if (!SearchPageRecommendARepo(requireContext()).recommendationEnabled.value) return
        viewModel.items.add(LoadingItem())
        viewModel.itemsLiveData.value = viewModel.items
        lifecycleScope.launch { viewModel.fetchRecommendProducts(false) }
    }

    /** The loaded recommendation takes the loading row's place; none leaves no row. */
    private fun showRecommendRow() {
        val index = viewModel.items.indexOfFirst { it is LoadingItem }
        if (index < 0) return
        val result = (viewModel.items[index] as LoadingItem).result
        if (result.products.isEmpty()) viewModel.items.removeAt(index)
        else viewModel.items[index] = SearchPageRecommendProductState(result)
        viewModel.itemsLiveData.value = viewModel.items
    }

    private fun clearHistory() {
        preference.clearKeywords()
        viewModel.showMore = false
        showHistory()
    }

    private fun onItemClick(item: Any?) {
        when (item) {
            is KeywordItem -> search(item.keyword, false)
            is HistoryItem -> search(item.keyword, false)
            is PartNumberItem -> search(item.partNumber, true)
            is SpecialPartNumberItem -> search(item.partNumber, true)
            is MoreItem -> {
                viewModel.showMore = !viewModel.showMore
                showHistory()
            }
        }
    }

    private fun loadHotKeywords(view: View) {
        val container = view.findViewById<LinearLayout>(R.id.search_page_hot_keywords)
        val title = view.findViewById<TextView>(R.id.search_page_hot_title)
        disposables.add(searchRepo.getHotKeywords().subscribe({ keywords ->
            container.removeAllViews()
            title.visibility = if (keywords.isEmpty()) View.GONE else View.VISIBLE
            keywords.forEach { keyword ->
                container.addView(TextView(container.context).apply {
                    text = keyword
                    setPadding(16, 8, 16, 8)
                    setOnClickListener { search(keyword, false) }
                })
            }
        }, { }))
    }

    /** Keeps [keyword] in the history and opens its results. */
    fun search(keyword: String, partNumberSearch: Boolean) {
        preference.addKeyword(keyword)
        viewModel.searchStateLiveData.value = SearchState(keyword, true)
        val container = (requireView().parent as ViewGroup).id
        parentFragmentManager.beginTransaction()
            .replace(container, SearchResultFragment.newInstance(keyword, partNumberSearch))
            .addToBackStack(null)
            .commit()
    }

    /** The recommended products of the page's row, and the view model of their cards. */
    val recommendProducts = cardrepository.ProductCardRepository()

    val productCardViewModel: Lazy<productcard.ProductCardViewModel> = lazy {
        ViewModelProvider(this, productcard.ProductCardViewModelFactory(requireContext(), recommendProducts))[productcard.ProductCardViewModel::class.java]
    }
}
