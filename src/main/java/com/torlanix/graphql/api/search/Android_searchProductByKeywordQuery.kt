/*
 * Wraps the Android_searchProductByKeyword operation: appId and keyword are required, the three
 * Input values are optional, and Data reads the total size and a page of products.
 */
package com.torlanix.graphql.api.search

import com.apollographql.apollo.api.Input
import com.torlanix.graphql.api.GraphQuery
import com.torlanix.graphql.api.type.PagingInput
import com.torlanix.graphql.api.type.SearchQueryOptions
import com.torlanix.graphql.api.type.SearchType

/** The products that [keyword] finds, a [page] at a time, sorted and filtered by [queryOptions]. */
class Android_searchProductByKeywordQuery(
    val appId: Int,
    val keyword: String,
    val type: Input<SearchType> = Input.absent(),
    val queryOptions: Input<SearchQueryOptions> = Input.absent(),
    val page: Input<PagingInput> = Input.absent(),
) : GraphQuery<Android_searchProductByKeywordQuery.Data> {

    override fun operationName() = "Android_searchProductByKeyword"
    override fun queryDocument() = """query Android_searchProductByKeyword(${'$'}appId: Int!, ${'$'}keyword: String!, ${'$'}type: SearchType, ${'$'}queryOptions: SearchQueryOptions, ${'$'}page: PagingInput) {
  search(appId: ${'$'}appId) { productByKeyword(keyword: ${'$'}keyword, type: ${'$'}type, queryOptions: ${'$'}queryOptions, page: ${'$'}page) { totalSize products { salePageId title picUrl price suggestPrice } } }
}"""
    /**
     * An absent Input's value is null and goes out as null; type is sent as its enum constant's
     * name, while queryOptions and page are turned into maps with toMap.
     */
    override fun variables(): Map<String, Any?> = mapOf(
        "appId" to appId, "keyword" to keyword, "type" to type.value?.name,
        "queryOptions" to queryOptions.value?.toMap(), "page" to page.value?.toMap(),
    )
    override fun dataType() = Data::class.java

    class Data(val search: Search?)
    class Search(val productByKeyword: ProductByKeyword?)
    class ProductByKeyword(val totalSize: Int?, val products: List<Product>?)
    /**
     * salePageId is the only non-null field; title, picUrl, price and suggestPrice may all be
     * null.
     */
    class Product(val salePageId: Int, val title: String?, val picUrl: String?, val price: Double?, val suggestPrice: Double?)
}
