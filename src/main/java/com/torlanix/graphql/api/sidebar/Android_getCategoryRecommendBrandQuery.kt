/*
 * Wraps the Android_getCategoryRecommendBrand operation: shopId and an optional categoryId become
 * its variables, and Data reads a list of layoutTemplate entries.
 */
package com.torlanix.graphql.api.sidebar

import com.apollographql.apollo.api.Input
import com.torlanix.graphql.api.GraphQuery

/** The recommended-brand entries (layout template) a category shows in the side menu. */
class Android_getCategoryRecommendBrandQuery(val shopId: Int, val categoryId: Input<String>) :
    GraphQuery<Android_getCategoryRecommendBrandQuery.Data> {

    override fun operationName() = "Android_getCategoryRecommendBrand"
    override fun queryDocument() = """query Android_getCategoryRecommendBrand(${'$'}shopId: Int!, ${'$'}categoryId: String) {
  layoutTemplate(shopId: ${'$'}shopId, categoryId: ${'$'}categoryId) { title link picturePath { fullUrl } }
}"""
    /**
     * An absent categoryId has a null value, so it goes out as null.
     */
    override fun variables(): Map<String, Any?> =
        mapOf("shopId" to shopId, "categoryId" to categoryId.value)
    override fun dataType() = Data::class.java

    class Data(val layoutTemplate: List<LayoutTemplate?>?)
    /**
     * Each entry has a title, a link and a picture whose fullUrl sits one level down.
     */
    class LayoutTemplate(val title: String?, val link: String?, val picturePath: PicturePath?)
    class PicturePath(val fullUrl: String?)
}
