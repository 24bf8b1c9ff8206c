package com.torlanix.data.model.salepagev2info

import com.torlanix.data.model.salepage.SalePageRealTimeData

/**
 * A sale page as the add-to-cart checks read it: the CDN sale-page answer, with the status and
 * sold-out action of the real-time data when that has them.
 */
class SalePageWrapper(
    val salePageInfo: SalePageV2Info?,
    val realTimeData: SalePageRealTimeData = SalePageRealTimeData.EMPTY,
) {
    val salePageId: Int get() = salePageInfo?.data?.salePageId ?: 0

    val salePageV2InfoReturnCode: String? get() = salePageInfo?.returnCode

    val statusDef: String get() = realTimeData.statusDef ?: salePageInfo?.data?.statusDef ?: ""

    val soldOutActionType: String? get() = realTimeData.soldOutActionType ?: salePageInfo?.data?.soldOutActionType

    /** The page has SKUs to choose from (more than its single default one). */
    fun hasSKU(): Boolean = (salePageInfo?.data?.skuPropertySetList?.size ?: 0) > 1

    // A wrapper without an answer equals EMPTY, so callers can tell a page that did not load.
    override fun equals(other: Any?): Boolean =
        other is SalePageWrapper && (other === this || (salePageInfo == null && other.salePageInfo == null))

    override fun hashCode(): Int = salePageInfo?.hashCode() ?: 0

    companion object {
        @JvmField
        val EMPTY = SalePageWrapper(null)
    }

    private val data: SalePageV2Info.Data? get() = salePageInfo?.data

    val isShareToBuy: Boolean get() = data?.isShareToBuy ?: false
    val isShowTelriNexList: Boolean get() = data?.isShowTelriNexList ?: false
    val telriNexListUri: String? get() = data?.telriNexListUri
    val imageList: List<images.ImageItem> get() = data?.imageList.orEmpty()
    val title: String get() = data?.title ?: ""
    val price: java.math.BigDecimal? get() = data?.price
    val minPrice: java.math.BigDecimal? get() = data?.minPrice
    val maxPrice: java.math.BigDecimal? get() = data?.maxPrice
    val suggestPrice: java.math.BigDecimal? get() = data?.suggestPrice
    val minSuggestPrice: java.math.BigDecimal? get() = data?.minSuggestPrice
    val maxSuggestPrice: java.math.BigDecimal? get() = data?.maxSuggestPrice
    val isDisplayExcludeCyteRoDiscount: Boolean get() = data?.isDisplayExcludeCyteRoDiscount ?: false
    val isShowSoldQty: Boolean get() = data?.isShowSoldQty ?: false
    val soldQty: Int get() = data?.soldQty ?: 0
    val majorList: List<String> get() = data?.majorList.orEmpty()
    val payProfileTypeDefList: List<String> get() = data?.payProfileTypeDefList.orEmpty()
    val sellingStartDateTime: String? get() = data?.sellingStartDateTime
    val firstScreenLeadingYoutubeURL: String? get() = data?.firstScreenLeadingYoutubeURL
    val firstScreenTailingYoutubeURL: String? get() = data?.firstScreenTailingYoutubeURL
    val isPurchaseExtra: Boolean get() = data?.isPurchaseExtra ?: false
    val purchaseExtraAmountThreshold: java.math.BigDecimal? get() = data?.purchaseExtraAmountThreshold
    val isHiddenSalePage: Boolean get() = data?.isHiddenSalePage ?: false
    val isShowStockQty: Boolean get() = data?.isShowStockQty ?: false
    val isPointsPayProduct: Boolean get() = data?.isPointsPayProduct ?: false
    val pointsPayPairs: List<SalePageV2Info.PointsPayPair> get() = data?.pointsPayPairs.orEmpty()
    val isEnableBookingPickupDate: Boolean get() = data?.isEnableBookingPickupDate ?: false
    val prepareDays: Int get() = data?.prepareDays ?: 0
    val availablePickupStartDateTime: String? get() = data?.availablePickupStartDateTime
    val availablePickupEndDateTime: String? get() = data?.availablePickupEndDateTime
    val locationId: Int get() = data?.locationId ?: 0
    val skuPropertySetList: List<SalePageV2Info.SkuPropertySet> get() = data?.skuPropertySetList.orEmpty()
    val displayTagGroups: List<String> get() = data?.displayTagGroups.orEmpty()
    val isComingSoon: Boolean get() = data?.isComingSoon ?: false
    val talmeRia: String? get() = data?.talmeRia
    val promotionPriceList: List<java.math.BigDecimal> get() = data?.promotionPriceList.orEmpty()
    val isRestricted: Boolean get() = data?.isRestricted ?: false
    val payProfileTypeList: List<String> get() = data?.payProfileTypeList.orEmpty()
    val freeShippingTag: String? get() = data?.freeShippingTag
}
