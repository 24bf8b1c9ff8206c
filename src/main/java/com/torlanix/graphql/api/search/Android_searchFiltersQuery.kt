/*
 * Wraps the Android_searchFilters operation: the document unrolls childCategories five levels
 * below the top categories, and the recursive Category1 reads every level, so a category tree is
 * at most six levels deep.
 */
package com.torlanix.graphql.api.search

import com.google.gson.annotations.SerializedName
import com.torlanix.graphql.api.GraphQuery

/** The filters a [keyword]'s search offers: its products' categories (each with its count and sub-categories). */
class Android_searchFiltersQuery(val appId: Int, val keyword: String) : GraphQuery<Android_searchFiltersQuery.Data> {

    override fun operationName() = "Android_searchFilters"
    override fun queryDocument() = """query Android_searchFilters(${'$'}appId: Int!, ${'$'}keyword: String!) {
  search(appId: ${'$'}appId) { filters(keyword: ${'$'}keyword) { categories { ...searchCategory childCategories { ...searchCategory childCategories { ...searchCategory childCategories { ...searchCategory childCategories { ...searchCategory childCategories { ...searchCategory } } } } } } } }
}
fragment searchCategory on SearchCategory { id name count }"""
    override fun variables(): Map<String, Any?> = mapOf("appId" to appId, "keyword" to keyword)
    override fun dataType() = Data::class.java

    class Data(val search: Search?)
    class Search(val filters: Filters?)
    class Filters(val categories: List<Category1>?)

    /** A category at any level (the levels share one shape). */
    class Category1(
        val id: Int,
        val name: String?,
        val count: Int,
        @SerializedName("childCategories") private val children: List<Category1>?,
    ) {
        /**
         * A null children list, as at the deepest level where no childCategories are selected,
         * becomes an empty list.
         */
        val childCategories: List<Category1> get() = children.orEmpty()
        /**
         * Builds a fresh SearchCategory on each read, turning a null name into an empty string
         * because SearchCategory's fields are non-null.
         */
        val fragments: Fragments get() = Fragments(SearchCategory(id, name.orEmpty(), count))
    }

    class Fragments(val searchCategory: SearchCategory)
    class SearchCategory(val id: Int, val name: String, val count: Int)
}
