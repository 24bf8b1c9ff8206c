/*
 * Wraps the Android_searchHotKeywords operation: appId and the optional count become its
 * variables, and Data reads search.hotKeyword.keywords.
 */
package com.torlanix.graphql.api.search

import com.apollographql.apollo.api.Input
import com.torlanix.graphql.api.GraphQuery

/** The shop's hot keywords, at most [count]. */
class Android_searchHotKeywordsQuery(val appId: Int, val count: Input<Int> = Input.absent()) :
    GraphQuery<Android_searchHotKeywordsQuery.Data> {

    override fun operationName() = "Android_searchHotKeywords"
    override fun queryDocument() = """query Android_searchHotKeywords(${'$'}appId: Int!, ${'$'}count: Int) {
  search(appId: ${'$'}appId) { hotKeyword(count: ${'$'}count) { keywords } }
}"""
    /**
     * count defaults to Input.absent(), whose value is null, so without a count the map carries
     * null for it.
     */
    override fun variables(): Map<String, Any?> = mapOf("appId" to appId, "count" to count.value)
    override fun dataType() = Data::class.java

    class Data(val search: Search?)
    class Search(val hotKeyword: HotKeyword?)
    class HotKeyword(val keywords: List<String>?)
}
