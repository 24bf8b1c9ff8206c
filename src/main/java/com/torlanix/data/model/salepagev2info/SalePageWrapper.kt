package com.torlanix.data.model.salepagev2info

import com.torlanix.data.model.salepage.SalePageRealTimeData
import java.math.BigDecimal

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

    val shopId: Int get() = salePageInfo?.data?.shopId ?: 0

    val title: String get() = salePageInfo?.data?.title ?: ""

    val price: BigDecimal get() = salePageInfo?.data?.price ?: BigDecimal.ZERO

    val isRestricted: Boolean get() = salePageInfo?.data?.isRestricted == true

    val isPointsPayProduct: Boolean get() = salePageInfo?.data?.isPointsPayProduct == true

    val shopCategoryId: Int get() = salePageInfo?.data?.shopCategoryId ?: 0

    val shopCategoryText: String get() = salePageInfo?.data?.shopCategoryText ?: ""

    val skuPropertySetList: List<SalePageV2Info.SkuPropertySet> get() = salePageInfo?.data?.skuPropertySetList.orEmpty()

    val mainImageList: List<SalePageV2Info.Image> get() = salePageInfo?.data?.mainImageList.orEmpty()

    val majorList: List<SalePageV2Info.Major> get() = salePageInfo?.data?.majorList.orEmpty()

    companion object {
        @JvmField
        val EMPTY = SalePageWrapper(null)
    }
}
