/*
 * Wraps a CDN sale-page answer and its real-time data behind mostly non-null getters. Each getter
 * reads the tree anew on every call, so nothing is cached and results follow the two constructor
 * values. Absent booleans read false, counts and ids 0, lists empty and several texts empty. Only
 * statusDef and soldOutActionType consult the real-time data before the CDN copy. EMPTY, built
 * with no answer, marks a page that did not load.
 */
package com.torlanix.data.model.salepagev2info

import com.torlanix.data.model.salepage.SalePageRealTimeData
import java.math.BigDecimal

/**
 * A sale page as the add-to-cart checks read it: the CDN sale-page answer, with the status and
 * sold-out action of the real-time data when that has them.
 */
class SalePageWrapper(
    val salePageV2Info: SalePageV2Info?,
    val salePageRealTimeData: SalePageRealTimeData = SalePageRealTimeData.EMPTY,
) {
    /**
     * This is the same object as salePageV2Info; statusDef, soldOutActionType, the SKU getters,
     * shopId and the return code read through this name.
     */
    val salePageInfo: SalePageV2Info? get() = salePageV2Info

    /**
     * This is never null. The default EMPTY real-time data has both fields null, so statusDef and
     * soldOutActionType fall through to the CDN copy.
     */
    val realTimeData: SalePageRealTimeData get() = salePageRealTimeData

    /**
     * Most getters start here. A null answer, or an answer without Data, yields null, and the
     * getter's own default takes over.
     */
    private val data: SalePageV2Info.Data? get() = salePageV2Info?.data

    val salePageId: Int get() = data?.salePageId ?: 0

    val title: String get() = data?.title ?: ""

    /**
     * An absent price, or an absent suggested price below, reads as BigDecimal.ZERO.
     */
    val price: java.math.BigDecimal get() = data?.price ?: java.math.BigDecimal.ZERO

    val suggestPrice: java.math.BigDecimal get() = data?.suggestPrice ?: java.math.BigDecimal.ZERO

    val imageList: List<images.ImageItem> get() = data?.imageList.orEmpty()

    /**
     * Falls back to imageList when mainImageList is null or empty. For example, an answer with an
     * empty MainImageList and three ImageList entries yields those three.
     */
    val mainImageList: List<images.ImageItem> get() = data?.mainImageList?.takeIf { it.isNotEmpty() } ?: imageList

    val majorList: List<SalePageV2Info.Major> get() = data?.majorList.orEmpty()

    val shortDescription: String? get() = data?.shortDescription ?: ""

    val subDescript: String? get() = data?.subDescript ?: ""

    val promotions: List<Promotion> get() = data?.promotions.orEmpty()

    val gifts: List<SalePageV2Info.Gift> get() = data?.gifts.orEmpty()

    val pointsPayPairs: List<SalePageV2Info.PointsPayPair> get() = data?.pointsPayPairs.orEmpty()

    val eCoupons: List<SalePageV2Info.ECouponGroup>? get() = data?.eCoupons

    val isRestricted: Boolean get() = data?.isRestricted == true

    val isShareToBuy: Boolean get() = data?.isShareToBuy == true

    val isPointsPayProduct: Boolean get() = data?.isPointsPayProduct == true

    val isAPPOnlyPromotion: Boolean get() = data?.isAPPOnlyPromotion == true

    val isHiddenSalePage: Boolean get() = data?.isHiddenSalePage == true

    val freeShippingTag: String? get() = data?.freeShippingTag

    val isPurchaseExtra: Boolean get() = data?.isPurchaseExtra == true

    val canOverseaShipping: Boolean get() = data?.canOverseaShipping == true

    /**
     * ProductTypeDef.from matches case-insensitively, so "virtual" gives Virtual, and null or an
     * unknown name gives Normal.
     */
    val productType: ProductTypeDef get() = ProductTypeDef.from(data?.productType)

    val shopCategoryId: Int get() = data?.shopCategoryId ?: 0

    val shopCategoryText: String get() = data?.shopCategoryText ?: ""

    val serviceTye: String? get() = data?.serviceType

    val salePageV2InfoReturnCode: String? get() = salePageInfo?.returnCode

    /**
     * The real-time value wins. With real-time status A and CDN status B the result is A; with
     * real-time null it is B; with both null it is the empty string.
     */
    val statusDef: String get() = realTimeData.statusDef ?: salePageInfo?.data?.statusDef ?: ""

    /**
     * Same order as statusDef, but with no empty-string floor: it is null when neither source has
     * a value.
     */
    val soldOutActionType: String? get() = realTimeData.soldOutActionType ?: salePageInfo?.data?.soldOutActionType

    /**
     * Yields an empty list when there is no answer, so callers can iterate without a null check.
     */
    val skuPropertySetList: List<SalePageV2Info.SkuPropertySet> get() = salePageInfo?.data?.skuPropertySetList.orEmpty()

    /** The page has SKUs to choose from (more than its single default one). */
    fun hasSKU(): Boolean = (salePageInfo?.data?.skuPropertySetList?.size ?: 0) > 1

    // A wrapper without an answer equals EMPTY, so callers can tell a page that did not load.
    override fun equals(other: Any?): Boolean =
        other is SalePageWrapper && (other === this || (salePageInfo == null && other.salePageInfo == null))

    /**
     * Hashes the answer object, or yields 0 when there is none. EMPTY and every other wrapper
     * without an answer share hash 0, matching equals, which treats them as equal.
     */
    override fun hashCode(): Int = salePageInfo?.hashCode() ?: 0

    val shopId: Int get() = salePageInfo?.data?.shopId ?: 0

    companion object {
        /**
         * JvmField exposes EMPTY to Java as a static field, so Java callers can compare a wrapper
         * against it with equals.
         */
        @JvmField
        val EMPTY = SalePageWrapper(null)
    }

    /**
     * The getters below follow one rule: flags default to false, counts to 0 and lists to empty,
     * while texts and prices stay nullable.
     */
    val isShowTelriNexList: Boolean get() = data?.isShowTelriNexList ?: false
    val telriNexListUri: String? get() = data?.telriNexListUri
    val minPrice: java.math.BigDecimal? get() = data?.minPrice
    val maxPrice: java.math.BigDecimal? get() = data?.maxPrice
    val minSuggestPrice: java.math.BigDecimal? get() = data?.minSuggestPrice
    val maxSuggestPrice: java.math.BigDecimal? get() = data?.maxSuggestPrice
    val isDisplayExcludeCyteRoDiscount: Boolean get() = data?.isDisplayExcludeCyteRoDiscount ?: false
    val isShowSoldQty: Boolean get() = data?.isShowSoldQty ?: false
    val soldQty: Int get() = data?.soldQty ?: 0
    /**
     * These list getters give empty rather than null, so callers may loop over them directly.
     */
    val payProfileTypeDefList: List<String> get() = data?.payProfileTypeDefList.orEmpty()
    val sellingStartDateTime: String? get() = data?.sellingStartDateTime
    val firstScreenLeadingYoutubeURL: String? get() = data?.firstScreenLeadingYoutubeURL
    val firstScreenTailingYoutubeURL: String? get() = data?.firstScreenTailingYoutubeURL
    val purchaseExtraAmountThreshold: java.math.BigDecimal? get() = data?.purchaseExtraAmountThreshold
    val isShowStockQty: Boolean get() = data?.isShowStockQty ?: false
    val isEnableBookingPickupDate: Boolean get() = data?.isEnableBookingPickupDate ?: false
    /**
     * prepareDays reads 0 both when Data is absent and when the answer carries 0.
     */
    val prepareDays: Int get() = data?.prepareDays ?: 0
    val availablePickupStartDateTime: String? get() = data?.availablePickupStartDateTime
    val availablePickupEndDateTime: String? get() = data?.availablePickupEndDateTime
    val locationId: Int get() = data?.locationId ?: 0
    val displayTagGroups: List<String> get() = data?.displayTagGroups.orEmpty()
    val isComingSoon: Boolean get() = data?.isComingSoon ?: false
    val talmeRia: String? get() = data?.talmeRia
    /**
     * Unlike price, an absent promotion price list yields an empty list rather than a zero amount.
     */
    val promotionPriceList: List<java.math.BigDecimal> get() = data?.promotionPriceList.orEmpty()
    val payProfileTypeList: List<String> get() = data?.payProfileTypeList.orEmpty()
}
