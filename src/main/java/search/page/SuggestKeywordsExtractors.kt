package search.page

import com.torlanix.graphql.api.search.Android_searchSuggestKeywordsQuery

/** The suggested keywords; none when the answer has none. */
internal fun Android_searchSuggestKeywordsQuery.Data.extractSuggestKeywords(): List<String> =
    search?.suggestKeywords.orEmpty()

/** A failed suggestion call suggests nothing. */
internal fun Throwable.emptyListOnError(): List<String> = EmptyListOnError(this)
