/*
 * Holds the search page's rows and rebuilds them from saved keywords, server keyword lists and the
 * current query. buildInitialItems returns a fresh header, keyword and More list from saved
 * keywords, while updateKeywordItems edits the shared items list in place and publishes it. In
 * that update, old history, keyword and part-number rows are removed, and a part-number row, up to
 * three matching saved keywords and server keywords are prepended. productState and refreshTrigger
 * carry recommendation data to the loading row.
 */
package search.page

import android.app.Application
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.livedata.EventGate
import searchitem.HeaderItem
import searchitem.HistoryItem
import searchitem.KeywordItem
import searchitem.MoreItem
import searchitem.PartNumberItem
import searchitem.SearchItem
import searchitem.SpecialPartNumberItem
import com.torlanix.search.SearchState
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor
import app.recommend.model.RecommendationResult

class SearchPageViewModel(
    injectApplication: Application,
    val repo: IBrivaNorRepository,
    val searchViewSharedPreference: ISearchPageSharedPreference
) : AndroidViewModel(injectApplication) {

    /**
     * When true, buildInitialItems also lists every saved keyword after the third, ahead of the
     * More row.
     */
    var showMore = false

    val disposables = CompositeDisposable()

    var searchProcessor = PublishProcessor.create<String>()

    /**
     * Current query; updateKeywordItems matches saved keywords against it and may turn it into a
     * part-number row.
     */
    var keyword = ""

    val searchStateLiveData = MutableLiveData<SearchState>()
    val searchStateLiveDataReadOnly = searchStateLiveData
    /**
     * Shared by the update and remove methods; itemsLiveData is handed this same instance on each
     * publish.
     */
    val items = arrayListOf<SearchItem<*>>()
    val itemsLiveData = MutableLiveData<ArrayList<SearchItem<*>>>()
    val itemsLiveDataReadOnly = itemsLiveData

    val productState = MutableLiveData(RecommendationResult())
    val refreshTrigger by lazy { EventGate<RefreshSignal>() }

    /**
     * Example: query "ab" and saved [Abc, xab, zz, abd, ab] give the matches Abc, xab and abd,
     * because collection stops at three. Server keywords equal to a match are skipped, and every
     * other one becomes a HistoryItem.
     */
    internal fun updateKeywordItems(rsp: List<String>) {
        // remove the previous keyword and history items
        pruneHistoryItems()

        val matchKeywords = arrayListOf<SearchItem<*>>()
        val matchKeywordsString = arrayListOf<String>()
        val newRsp = arrayListOf<SearchItem<*>>()
        searchViewSharedPreference.getKeywords()
            .toList()
            .forEach { keyword ->
                if (matchKeywords.size >= 3) return@forEach
                // A blank query matches nothing. Only the query is trimmed, and the comparison
                // ignores case.
                if (this.keyword.isNotBlank() && keyword.lowercase().contains(this.keyword.trim().lowercase())) {
                    matchKeywords.add(toKeywordItem(keyword))
                    matchKeywordsString.add(keyword)
                }
            }
        // This is an exact, case-sensitive check, so "abc" from the server still gets a row next
        // to a matched "Abc".
        rsp.forEach { keyword ->
            if (!matchKeywordsString.contains(keyword)) {
                newRsp.add(
                    HistoryItem().apply {
                        this.keyword = keyword
                    }
                )
            }
        }

        // insert the ptno item
        val ptnoItemList = arrayListOf<SearchItem<*>>()
        // Removed whether or not the flag is on, so items holds at most one part-number row after
        // this call.
        items.removeIf { it is PartNumberItem }
        if (repo.featureFlag.isEnabled()) {
            // The whole untrimmed query must match: "AB-12" qualifies, while "AB1" or "AB-12 "
            // does not.
            val regex = "^[A-Za-z0-9-]{4,}$".toRegex()
            if (regex.matches(this.keyword)) {
                ptnoItemList.add(
                    0,
                    PartNumberItem().apply { this.partNumber = this@SearchPageViewModel.keyword }
                )
            }
        }

        ptnoItemList.addAll(matchKeywords)
        ptnoItemList.addAll(newRsp)
        // New rows go in front of whatever remains, in this order: part number, matched saved
        // keywords, server keywords.
        items.addAll(0, ptnoItemList)
        itemsLiveData.value = items
    }

    @VisibleForTesting
    internal fun buildInitialItems(): ArrayList<SearchItem<*>> {
        val items = ArrayList<SearchItem<*>>()
        val keywords = searchViewSharedPreference.getKeywords()
            .toList()
        if (keywords.isEmpty()) {
            return items
        }
        items.add(
            HeaderItem(101).apply {
                showDivider = true
            }
        )

        if (keywords.size > 3) {
            for (i in 0..2) {
                items.add(toKeywordItem(keywords[i]))
            }

            if (showMore) {
                items.addAll(buildExtraItems())
            }

            items.add(
                MoreItem().apply {
                    hasMore = showMore
                }
            )
        } else {
            keywords.forEach {
                items.add(toKeywordItem(it))
            }
        }

        return items
    }

    /**
     * Re-reads the saved keywords and converts every entry from index 3 on; it gives an empty list
     * when there are three or fewer.
     */
    private fun buildExtraItems(): ArrayList<SearchItem<*>> {
        val keywords = searchViewSharedPreference.getKeywords()
            .toList()
        val items = ArrayList<SearchItem<*>>()
        for (i in 3 until keywords.size) {
            items.add(toKeywordItem(keywords[i]))
        }
        return items
    }

    fun toKeywordItem(keyword: String): SearchItem<String> {
        return if (repo.featureFlag.isEnabled() && keyword.matches("^@[A-Za-z0-9-]{4,}&$".toRegex())) {
            SpecialPartNumberItem().apply {
                this.partNumber = keyword.substring(1, keyword.length - 1)
            }
        } else {
            KeywordItem().apply {
                this.keyword = keyword
            }
        }
    }

    /**
     * Drops the rows built from saved keywords, including the type 101 header that
     * buildInitialItems adds, but keeps HistoryItem rows. It publishes only when something was
     * removed.
     */
    internal fun removeTransientItems() {
        val removeItems = arrayListOf<SearchItem<*>>()
        items.forEach {
            if (it is HeaderItem && it.type == 101 ||
                it is KeywordItem ||
                it is MoreItem ||
                it is PartNumberItem ||
                it is SpecialPartNumberItem
            ) {
                removeItems.add(it)
            }
        }
        if (removeItems.isNotEmpty()) {
            items.removeAll(removeItems)
            itemsLiveData.value = items
        }
    }

    /**
     * Removes every HistoryItem, KeywordItem and SpecialPartNumberItem from items without
     * publishing; updateKeywordItems publishes after its additions.
     */
    private fun pruneHistoryItems() {
        val specialPartNumberItems = ArrayList<SearchItem<*>>()
        items.forEach {
            if (it is KeywordItem) {
                specialPartNumberItems.add(it)
            }
        }

        val removeItems = arrayListOf<SearchItem<*>>()
        items.forEach {
            if (it is HistoryItem) {
                removeItems.add(it)
            }
        }
        removeItems.addAll(specialPartNumberItems)
        // Its keyword rows are already copied into removeItems, so clearing loses nothing before
        // the list is refilled.
        specialPartNumberItems.clear()

        items.forEach {
            if (it is SpecialPartNumberItem) {
                specialPartNumberItems.add(it)
            }
        }

        removeItems.addAll(specialPartNumberItems)
        items.removeAll(removeItems)
    }

    /** The recommended products ([productState]) as the row's refresh reads them. */
    val recommendationResult: MutableLiveData<RecommendationResult> get() = productState
}
