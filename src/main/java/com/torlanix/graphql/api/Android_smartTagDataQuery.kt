/*
 * Wraps the Android_smartTagData operation for a GraphQuery runner: queryDocument declares seven
 * variables, variables() fills each from the constructor, and the response's data is read into
 * Data, whose nested classes follow the selection set level by level.
 */
package com.torlanix.graphql.api

import com.apollographql.apollo.api.Input
import com.torlanix.graphql.api.type.PagingInput
import com.torlanix.graphql.api.type.SmartTagPageType

/**
 * The sale pages tagged with the smart tags [bindId] (comma-joined), a page ([paging]) at a time in
 * the order [orderBy], for the member collection [memberCollectionId].
 */
class Android_smartTagDataQuery(
    val memberCollectionId: String,
    val pageType: SmartTagPageType,
    val bindId: String,
    val isShowPrice: Boolean,
    val paging: Input<PagingInput>,
    val orderBy: Input<String>,
    val useCache: Input<Boolean>,
) : GraphQuery<Android_smartTagDataQuery.Data> {

    override fun operationName() = "Android_smartTagData"
    override fun queryDocument() = """query Android_smartTagData(${'$'}memberCollectionId: String, ${'$'}pageType: SmartTagPageType!, ${'$'}bindId: String!, ${'$'}isShowPrice: Boolean, ${'$'}paging: PagingInput, ${'$'}orderBy: String, ${'$'}useCache: Boolean) {
  smartTagData(memberCollectionId: ${'$'}memberCollectionId, pageType: ${'$'}pageType, bindId: ${'$'}bindId, isShowPrice: ${'$'}isShowPrice, paging: ${'$'}paging, orderBy: ${'$'}orderBy, useCache: ${'$'}useCache) {
    title totalCount salePageList { SalePageId Title Price PicUrl }
  }
}"""
    /**
     * Input values are unwrapped with .value, so an absent paging, orderBy or useCache goes out as
     * null; pageType goes out as its enum constant's name to fill the non-null SmartTagPageType!
     * variable.
     */
    override fun variables(): Map<String, Any?> = mapOf(
        "memberCollectionId" to memberCollectionId, "pageType" to pageType.name, "bindId" to bindId, "isShowPrice" to isShowPrice,
        "paging" to paging.value?.toMap(), "orderBy" to orderBy.value, "useCache" to useCache.value,
    )
    override fun dataType() = Data::class.java

    class Data(val smartTagData: SmartTagData?)
    class SmartTagData(val title: String?, val totalCount: Int?, val salePageList: List<SalePage>?)
    /**
     * Property names keep the capitals of the selected fields (SalePageId, Title, Price, PicUrl)
     * so they line up with the response; Price is a non-null Double while Title and PicUrl may be
     * null.
     */
    class SalePage(val SalePageId: Int, val Title: String?, val Price: Double, val PicUrl: String?)
}
