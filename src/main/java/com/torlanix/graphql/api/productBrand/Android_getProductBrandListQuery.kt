/*
 * Wraps the Android_getProductBrandList operation: the document selects brands through the
 * productBrandTag fragment, and Data reads them as sortedList groups, each a key plus its brand
 * values.
 */
package com.torlanix.graphql.api.productBrand

import com.torlanix.graphql.api.GraphQuery

/** The shop's brands, grouped by their sort key (a letter). */
class Android_getProductBrandListQuery(val shopId: Int) : GraphQuery<Android_getProductBrandListQuery.Data> {

    override fun operationName() = "Android_getProductBrandList"
    override fun queryDocument() = """query Android_getProductBrandList(${'$'}shopId: Int!) {
  productBrandList(shopId: ${'$'}shopId) { sortedList { key value { ...productBrandTag } } }
}
fragment productBrandTag on ProductBrandTag { tagKey name logoImageUrl }"""
    override fun variables(): Map<String, Any?> = mapOf("shopId" to shopId)
    override fun dataType() = Data::class.java

    class Data(val productBrandList: ProductBrandList?)
    class ProductBrandList(val sortedList: List<SortedList?>?)
    class SortedList(val key: String?, val value: List<Value?>?)
    /** One brand; its fields are the productBrandTag fragment's. */
    class Value(val tagKey: String?, val name: String?, val logoImageUrl: String?) {
        /**
         * Builds a new Fragments around a ProductBrandTag on each read, copying this value's three
         * fields, so fragment-style callers see the same tagKey, name and logoImageUrl.
         */
        val fragments: Fragments get() = Fragments(ProductBrandTag(tagKey, name, logoImageUrl))
    }
    class Fragments(val productBrandTag: ProductBrandTag?)
    class ProductBrandTag(val tagKey: String?, val name: String?, val logoImageUrl: String?)
}
