/*
 * Pulls hot keywords from a GraphQL response, giving an empty list when any nested level is null.
 */
package search.page

import com.torlanix.graphql.api.search.Android_searchHotKeywordsQuery

object HotKeywordsExtractor : Function1<Android_searchHotKeywordsQuery.Data, List<String>> {

    override fun invoke(rawData: Android_searchHotKeywordsQuery.Data): List<String> {
        return rawData.search?.hotKeyword?.keywords.orEmpty()
    }
}
