/*
 * Wraps the Android_salePageListingAdditionalInfo operation: the three constructor values become
 * its variables, and Data follows salePage and salePageListingAdditionalInfo down to the list of
 * promotions.
 */
package com.torlanix.graphql.api.salePage

import com.torlanix.graphql.api.GraphQuery
import com.torlanix.graphql.api.type.SalePageSourceType

/** A sale page's listing info: the promotions it takes part in and whom they are limited to. */
class Android_salePageListingAdditionalInfoQuery(
    val salePageId: Int,
    val salePageCode: String,
    val source: SalePageSourceType,
) : GraphQuery<Android_salePageListingAdditionalInfoQuery.Data> {

    override fun operationName() = "Android_salePageListingAdditionalInfo"
    override fun queryDocument() = """query Android_salePageListingAdditionalInfo(${'$'}salePageId: Int!, ${'$'}salePageCode: String, ${'$'}source: SalePageSourceType) {
  salePage(salePageId: ${'$'}salePageId, salePageCode: ${'$'}salePageCode, source: ${'$'}source) {
    salePageListingAdditionalInfo { promotionInfoList { id promotionType label memberCollectionId rank } }
  }
}"""
    /**
     * source goes out as its enum constant's name; salePageCode is always sent because its Kotlin
     * type is non-null, though the document's $salePageCode is optional.
     */
    override fun variables(): Map<String, Any?> =
        mapOf("salePageId" to salePageId, "salePageCode" to salePageCode, "source" to source.name)
    override fun dataType() = Data::class.java

    class Data(val salePage: SalePage?)
    class SalePage(val salePageListingAdditionalInfo: SalePageListingAdditionalInfo?)
    class SalePageListingAdditionalInfo(val promotionInfoList: List<PromotionInfoList?>?)
    /**
     * Each promotion carries its id, type, label, member collection and rank; rank defaults to
     * null when not given.
     */
    class PromotionInfoList(
        val id: Int?,
        val promotionType: String?,
        val label: String?,
        val memberCollectionId: String?,
        val rank: Int? = null,
    )
}
