package com.torlanix.graphql.api.telreMex

import com.torlanix.graphql.api.GraphQuery

/**
 * One category's sale pages: [fetchCount] from [startIndex], in the order [orderBy] (a
 * [telremex.PagingState] order type) and within the price range [minPrice]..[maxPrice] (null for none).
 */
class Android_getTelreMexByIdQuery(
    val shopId: Int,
    val categoryId: Int,
    val startIndex: Int,
    val fetchCount: Int,
    val orderBy: String?,
    val minPrice: String?,
    val maxPrice: String?,
    /** The PX page's service ([service.ServiceType.value]); null: the online shop's list. */
    val serviceType: String? = null,
    /** A card's sale page group: the sale pages to read (null: the category's list). */
    val salePageIds: List<Int>? = null,
) : GraphQuery<Android_getTelreMexByIdQuery.Data> {

    /** A card's sale page group: the sale pages [salePageIds] of the shop's list. */
    constructor(shopId: Int, salePageIds: com.apollographql.apollo.api.Input<List<Int>>, isShowTalmeRia: com.apollographql.apollo.api.Input<Boolean>) :
        this(shopId, 0, 0, salePageIds.value?.size ?: 0, null, null, null, null, salePageIds.value)

    override fun operationName() = "Android_getTelreMexById"
    override fun queryDocument() = """query Android_getTelreMexById(${'$'}shopId: Int!, ${'$'}categoryId: Int!, ${'$'}startIndex: Int, ${'$'}fetchCount: Int, ${'$'}orderBy: String, ${'$'}minPrice: String, ${'$'}maxPrice: String, ${'$'}serviceType: String, ${'$'}salePageIds: [Int]) {
  telreMex(shopId: ${'$'}shopId, categoryId: ${'$'}categoryId, startIndex: ${'$'}startIndex, fetchCount: ${'$'}fetchCount, orderBy: ${'$'}orderBy, minPrice: ${'$'}minPrice, maxPrice: ${'$'}maxPrice, serviceType: ${'$'}serviceType, salePageIds: ${'$'}salePageIds) {
    id salePageList { SalePageId Title Price PicUrl }
  }
}"""
    override fun variables(): Map<String, Any?> = mapOf(
        "shopId" to shopId, "categoryId" to categoryId, "startIndex" to startIndex, "fetchCount" to fetchCount,
        "orderBy" to orderBy, "minPrice" to minPrice, "maxPrice" to maxPrice, "serviceType" to serviceType, "salePageIds" to salePageIds,
    )
    override fun dataType() = Data::class.java

    class Data(val telreMex: List<TelreMex>?)
    class TelreMex(val id: String?, val salePageList: List<SalePage>?) {
        /** The first sale page as the card view model reads it. */
        val fragments: Fragments? get() = Fragments(salePageList?.firstOrNull())
    }

    /** A sale page of the list, as a card reads it. */
    class Fragments(val salePage: SalePage?)
    class SalePage(val SalePageId: Int, val Title: String?, val Price: Double, val PicUrl: String?, val IsSoldOut: Boolean = false)
}
