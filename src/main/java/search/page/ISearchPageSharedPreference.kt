package search.page

/** The search history: newest first. */
interface ISearchPageSharedPreference {
    fun getKeywords(): List<String>

    fun addKeyword(keyword: String)

    fun clearKeywords()
}
