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

    val title: String get() = salePageInfo?.data?.title ?: ""

    val price: java.math.BigDecimal get() = salePageInfo?.data?.price ?: java.math.BigDecimal.ZERO

    val skuPropertySetList: List<SalePageV2Info.SkuPropertySet> get() = salePageInfo?.data?.skuPropertySetList.orEmpty()

    val shopCategoryId: Int get() = salePageInfo?.data?.shopCategoryId ?: 0

    val shopCategoryText: String get() = salePageInfo?.data?.shopCategoryText ?: ""

    val mainImageList: List<SalePageV2Info.MainImage> get() = salePageInfo?.data?.mainImageList.orEmpty()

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
}
