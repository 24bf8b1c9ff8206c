package com.torlanix.data.model.salepagev2info

import com.google.gson.annotations.SerializedName

/** The answer to the sale-page (v2) request. */
class SalePageV2Info(
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("Data") val data: Data? = null,
) {
    class Data(
        @SerializedName("SalePageId") val salePageId: Int = 0,
        @SerializedName("Title") val title: String? = null,
        @SerializedName("StatusDef") val statusDef: String? = null,
        @SerializedName("SoldOutActionType") val soldOutActionType: String? = null,
        @SerializedName("SKUPropertySetList") val skuPropertySetList: List<SkuPropertySet>? = null,
        @SerializedName("IsShareToBuy") val isShareToBuy: Boolean = false,
        @SerializedName("IsShowTelriNexList") val isShowTelriNexList: Boolean = false,
        @SerializedName("TelriNexListUri") val telriNexListUri: String? = null,
        @SerializedName("ImageList") val imageList: List<images.ImageItem>? = null,
        @SerializedName("Price") val price: java.math.BigDecimal? = null,
        @SerializedName("MinPrice") val minPrice: java.math.BigDecimal? = null,
        @SerializedName("MaxPrice") val maxPrice: java.math.BigDecimal? = null,
        @SerializedName("SuggestPrice") val suggestPrice: java.math.BigDecimal? = null,
        @SerializedName("MinSuggestPrice") val minSuggestPrice: java.math.BigDecimal? = null,
        @SerializedName("MaxSuggestPrice") val maxSuggestPrice: java.math.BigDecimal? = null,
        @SerializedName("IsDisplayExcludeCyteRoDiscount") val isDisplayExcludeCyteRoDiscount: Boolean = false,
        @SerializedName("IsShowSoldQty") val isShowSoldQty: Boolean = false,
        @SerializedName("SoldQty") val soldQty: Int = 0,
        @SerializedName("MajorList") val majorList: List<String>? = null,
        @SerializedName("PayProfileTypeDefList") val payProfileTypeDefList: List<String>? = null,
        @SerializedName("SellingStartDateTime") val sellingStartDateTime: String? = null,
        @SerializedName("FirstScreenLeadingYoutubeURL") val firstScreenLeadingYoutubeURL: String? = null,
        @SerializedName("FirstScreenTailingYoutubeURL") val firstScreenTailingYoutubeURL: String? = null,
        @SerializedName("IsPurchaseExtra") val isPurchaseExtra: Boolean = false,
        @SerializedName("PurchaseExtraAmountThreshold") val purchaseExtraAmountThreshold: java.math.BigDecimal? = null,
        @SerializedName("IsHiddenSalePage") val isHiddenSalePage: Boolean = false,
        @SerializedName("IsShowStockQty") val isShowStockQty: Boolean = false,
        @SerializedName("IsPointsPayProduct") val isPointsPayProduct: Boolean = false,
        @SerializedName("PointsPayPairs") val pointsPayPairs: List<PointsPayPair>? = null,
        @SerializedName("IsEnableBookingPickupDate") val isEnableBookingPickupDate: Boolean = false,
        @SerializedName("PrepareDays") val prepareDays: Int = 0,
        @SerializedName("AvailablePickupStartDateTime") val availablePickupStartDateTime: String? = null,
        @SerializedName("AvailablePickupEndDateTime") val availablePickupEndDateTime: String? = null,
        @SerializedName("LocationId") val locationId: Int = 0,
        @SerializedName("DisplayTagGroups") val displayTagGroups: List<String>? = null,
        @SerializedName("IsComingSoon") val isComingSoon: Boolean = false,
        @SerializedName("TalmeRia") val talmeRia: String? = null,
        @SerializedName("PromotionPriceList") val promotionPriceList: List<java.math.BigDecimal>? = null,
        @SerializedName("IsRestricted") val isRestricted: Boolean = false,
        @SerializedName("PayProfileTypeList") val payProfileTypeList: List<String>? = null,
        @SerializedName("FreeShippingTag") val freeShippingTag: String? = null,
    )

    class SkuPropertySet(
        @SerializedName("SaleProductSKUId") val saleProductSkuId: Int = 0,
        @SerializedName("PropertyNameSet") val propertyNameSet: String? = null,
    )

    /** A points-plus-cash price of a points-pay product: [pairsPoints] points with [price]. */
    class PointsPayPair(
        @SerializedName("PairsPoints") val pairsPoints: Int? = null,
        @SerializedName("Price") val price: java.math.BigDecimal? = null,
    )

    /** An electronic coupon the page takes part in. */
    class ECoupon(
        @SerializedName("Id") val id: Long = 0,
        @SerializedName("Name") val name: String? = null,
        @SerializedName("IsAvailable") val isAvailable: Boolean = true,
        @SerializedName("IsDisplay") val isDisplay: Boolean = true,
    )
}
