/*
 * Wraps the Android_searchSuggestKeywords operation, which searches by shopId rather than appId
 * and sends the typed keyword.
 */
package com.torlanix.graphql.api.search

import com.torlanix.graphql.api.GraphQuery

/** Keywords the shop suggests for what is typed ([keyword]). */
class Android_searchSuggestKeywordsQuery(val shopId: Int, val keyword: String) :
    GraphQuery<Android_searchSuggestKeywordsQuery.Data> {

    override fun operationName() = "Android_searchSuggestKeywords"
    override fun queryDocument() = """query Android_searchSuggestKeywords(${'$'}shopId: Int!, ${'$'}keyword: String!) {
  search(shopId: ${'$'}shopId) { suggestKeywords(keyword: ${'$'}keyword) }
}"""
    override fun variables(): Map<String, Any?> = mapOf("shopId" to shopId, "keyword" to keyword)
    override fun dataType() = Data::class.java

    class Data(val search: Search?)
    /**
     * suggestKeywords is a plain list of strings with no sub-selection; it may be null.
     */
    class Search(val suggestKeywords: List<String>?)
}
