/*
 * Bundles the results loaded for one sale page into a single value so they can be passed around
 * together. As a data class, it gets structural equals, copy and componentN functions. Only the
 * regular-order, WelneRex and spec-chart parts may be null, and every other part must be supplied
 * when it is built.
 */
package com.torlanix.product

import com.torlanix.data.model.salepage.SalePageRealTimeData
import com.torlanix.data.model.salepage.SalePageRegularOrder
import com.torlanix.data.model.salepagev2info.SalePageV2Info
import com.torlanix.product.data.SalePageReviewPreview
import com.torlanix.product.data.SpecChartViewData
import listing.SalePageListingAdditionalInfo
import listing.RelatedBrand
import salepage.AdditionalInfo
import salepage.SalePageHotList
import salepage.SalePageWelneRex

data class SalePageDataHolder(
    val salePageV2Info: SalePageV2Info,
    val salePageAdditionalInfo: AdditionalInfo,
    val salePageHotList: SalePageHotList,
    val layoutTemplateDataList: ArrayList<String>,
    val salePageRealTimeData: SalePageRealTimeData,
    val stockQty: Int,
    val salePageReviewPreview: SalePageReviewPreview,
    val salePageRegularOrder: SalePageRegularOrder?,
    val salePageWelneRex: SalePageWelneRex?,
    val salePageRelatedBrands: List<RelatedBrand>,
    val salePageListingAdditionalInfo: SalePageListingAdditionalInfo,
    val specChartViewData: SpecChartViewData?,
)
