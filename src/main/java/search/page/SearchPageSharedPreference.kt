/*
 * Reads and writes the search history through SearchHistoryRepo, reversing its oldest-first list
 * so the newest comes first.
 */
package search.page

import android.content.Context

/** The history that [SearchHistoryRepo] keeps (oldest first), read newest first. */
class SearchPageSharedPreference(private val context: Context) : ISearchPageSharedPreference {
    private val historyRepo = SearchHistoryRepo(context)

    /**
     * For example, a stored [a, b, c] reads as [c, b, a].
     */
    override fun getKeywords(): List<String> = historyRepo.getHistory().reversed()

    override fun addKeyword(keyword: String) = historyRepo.addHistory(keyword)

    /**
     * Removes the history preference directly instead of going through historyRepo.
     */
    override fun clearKeywords() {
        context.getSharedPreferences("com.torlanix.searchview.searchResult", Context.MODE_PRIVATE)
            .edit().remove("historyItem").apply()
    }
}
