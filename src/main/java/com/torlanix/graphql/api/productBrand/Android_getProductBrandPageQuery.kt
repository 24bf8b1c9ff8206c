/*
 * Wraps the Android_getProductBrandPage operation: the constructor values and the mutable
 * categoryId and tagId feed variables(), and Data reads the brand's name and image, its sale
 * pages, ads, categories and filter tags.
 */
package com.torlanix.graphql.api.productBrand

import com.torlanix.graphql.api.GraphQuery

/** One brand's page: its name and image, and its sale pages from [startIndex] in [orderBy] order. */
class Android_getProductBrandPageQuery(val shopId: Int, val brandId: Int, val orderBy: String, val startIndex: Int) :
    GraphQuery<Android_getProductBrandPageQuery.Data> {

    override fun operationName() = "Android_getProductBrandPage"
    override fun queryDocument() = """query Android_getProductBrandPage(${'$'}shopId: Int!, ${'$'}brandId: Int!, ${'$'}orderBy: String, ${'$'}startIndex: Int, ${'$'}categoryId: String, ${'$'}tagId: String) {
  productBrandPage(shopId: ${'$'}shopId, brandId: ${'$'}brandId, orderBy: ${'$'}orderBy, startIndex: ${'$'}startIndex, categoryId: ${'$'}categoryId, tagId: ${'$'}tagId) {
    name imageUrl totalCount salePageList { salePageId title picUrl price }
    adList { imageUrl linkUrl title } categoryList { id name } filterTagList { id name }
  }
}"""
    /**
     * categoryId and tagId are read here rather than from the constructor, so they must be set
     * before the query's variables are taken; left alone they go out as empty strings.
     */
    override fun variables(): Map<String, Any?> =
        mapOf("shopId" to shopId, "brandId" to brandId, "orderBy" to orderBy, "startIndex" to startIndex, "categoryId" to categoryId, "tagId" to tagId)
    override fun dataType() = Data::class.java

    class Data(val productBrandPage: Page?)
    class Page(val name: String?, val imageUrl: String?, val totalCount: Int?, val salePageList: List<SalePage?>?) {
        /**
         * adList, categoryList and filterTagList are declared in the body with null initial values
         * rather than as constructor parameters.
         */
        val adList: List<Ad?>? = null
        val categoryList: List<Category?>? = null
        val filterTagList: List<Tag?>? = null
    }
    class SalePage(val salePageId: Int?, val title: String?, val picUrl: String?, val price: Double?)

    /** The brand page's chosen category ("" for all) and filter tag ("" for none). */
    var categoryId: String = ""
    var tagId: String = ""

    class Ad(val imageUrl: String?, val linkUrl: String?, val title: String?)
    /**
     * Category ids are Int while Tag ids are String.
     */
    class Category(val id: Int?, val name: String?)
    class Tag(val id: String?, val name: String?)
}
