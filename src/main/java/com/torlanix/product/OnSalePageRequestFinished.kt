/*
 * Bundles what one successful sale page load produced; SalePageApiCoroutine builds it once per
 * load and publishes it through salePageResultLiveData.
 */
package com.torlanix.product

import com.torlanix.data.bffmodel.salepage.WelneRex
import com.torlanix.data.model.salepage.SalePageRegularOrder
import com.torlanix.data.model.salepage.SalePageSmartTagData
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import com.torlanix.product.data.SalePageReviewPreview
import com.torlanix.product.data.SpecChartViewData
import listing.RelatedBrand
import listing.SalePageListingAdditionalInfo
import salepage.AdditionalInfo
import salepage.SalePageHotList
import staffboard.RelatedWork

data class OnSalePageRequestFinished(
    val salePageWrapper: SalePageWrapper,
    val layoutTemplateTitles: List<String>,
    val salePageHotList: SalePageHotList,
    val staffBoardRelatedWorks: List<RelatedWork>,
    val smartTagInfo: SalePageSmartTagData?,
    val salePageReviewPreview: SalePageReviewPreview,
    val additionalInfo: AdditionalInfo,
    val stockQty: Int,
    val regularOrder: SalePageRegularOrder?,
    val welneRexList: List<WelneRex>,
    val relatedBrandList: List<RelatedBrand>,
    val memberCollectionIds: List<String>,
    val salePageListingAdditionalInfo: SalePageListingAdditionalInfo,
    val specChartViewData: SpecChartViewData?,
)
