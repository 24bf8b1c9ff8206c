/*
 * Gson maps the sale-page v2 answer onto this tree: a return code and message beside Data, which
 * holds one page's prices, SKUs, images, products, promotions, and display and pickup flags, with
 * a nested class for each kind of list entry. Nothing here computes anything. SalePageWrapper
 * reads the tree and gives every absent value a default, RegularSalePageChecker inspects only the
 * first Major, and SKUPropertySet in the salepage package is another name for SkuPropertySet.
 * Booleans and counts default to false and 0, while objects, lists and texts default to null.
 */
package com.torlanix.data.model.salepagev2info

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/** The answer to the sale-page (v2) request. */
class SalePageV2Info(
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("Message") val message: String? = null,
    @SerializedName("Data") val data: Data? = null,
) {
    /**
     * Every field has a default, so Kotlin gives Data a no-argument constructor and Gson can build
     * it from an answer that lacks any of its keys. Prices are BigDecimal, which keeps exact
     * decimals. SellingStartDateTime and the pickup window stay raw strings here, while
     * SalePageShort types its SellingStartDateTime as TorlanixDate. ProductType also stays a
     * string until SalePageWrapper passes it to ProductTypeDef.from, where null or an unknown name
     * becomes Normal. DisplayTagGroups and PromotionPriceList are flat lists of strings and of
     * decimals, unlike the DisplayTagGroup and PromotionPrice objects that SalePageShort holds.
     */
    class Data(
        @SerializedName("SalePageId") val salePageId: Int = 0,
        @SerializedName("Title") val title: String? = null,
        @SerializedName("StatusDef") val statusDef: String? = null,
        @SerializedName("SoldOutActionType") val soldOutActionType: String? = null,
        @SerializedName("SKUPropertySetList") val skuPropertySetList: List<SkuPropertySet>? = null,
        @SerializedName("Price") val price: java.math.BigDecimal? = null,
        @SerializedName("SuggestPrice") val suggestPrice: java.math.BigDecimal? = null,
        @SerializedName("ImageList") val imageList: List<images.ImageItem>? = null,
        @SerializedName("MajorList") val majorList: List<Major>? = null,
        @SerializedName("ShortDescription") val shortDescription: String? = null,
        @SerializedName("SubDescript") val subDescript: String? = null,
        @SerializedName("Promotions") val promotions: List<Promotion>? = null,
        @SerializedName("Gifts") val gifts: List<Gift>? = null,
        @SerializedName("PointsPayPairs") val pointsPayPairs: List<PointsPayPair>? = null,
        @SerializedName("ECoupons") val eCoupons: List<ECouponGroup>? = null,
        @SerializedName("IsRestricted") val isRestricted: Boolean = false,
        @SerializedName("IsShareToBuy") val isShareToBuy: Boolean = false,
        @SerializedName("IsPointsPayProduct") val isPointsPayProduct: Boolean = false,
        @SerializedName("IsAPPOnlyPromotion") val isAPPOnlyPromotion: Boolean = false,
        @SerializedName("IsHiddenSalePage") val isHiddenSalePage: Boolean = false,
        @SerializedName("FreeShippingTag") val freeShippingTag: String? = null,
        @SerializedName("IsPurchaseExtra") val isPurchaseExtra: Boolean = false,
        @SerializedName("CanOverseaShipping") val canOverseaShipping: Boolean = false,
        @SerializedName("ProductType") val productType: String? = null,
        @SerializedName("ShopCategoryId") val shopCategoryId: Int = 0,
        @SerializedName("ShopCategoryText") val shopCategoryText: String? = null,
        @SerializedName("ServiceType") val serviceType: String? = null,
        @SerializedName("IsShowTelriNexList") val isShowTelriNexList: Boolean = false,
        @SerializedName("TelriNexListUri") val telriNexListUri: String? = null,
        @SerializedName("MinPrice") val minPrice: java.math.BigDecimal? = null,
        @SerializedName("MaxPrice") val maxPrice: java.math.BigDecimal? = null,
        @SerializedName("MinSuggestPrice") val minSuggestPrice: java.math.BigDecimal? = null,
        @SerializedName("MaxSuggestPrice") val maxSuggestPrice: java.math.BigDecimal? = null,
        @SerializedName("IsDisplayExcludeCyteRoDiscount") val isDisplayExcludeCyteRoDiscount: Boolean = false,
        @SerializedName("IsShowSoldQty") val isShowSoldQty: Boolean = false,
        @SerializedName("SoldQty") val soldQty: Int = 0,
        @SerializedName("PayProfileTypeDefList") val payProfileTypeDefList: List<String>? = null,
        @SerializedName("SellingStartDateTime") val sellingStartDateTime: String? = null,
        @SerializedName("FirstScreenLeadingYoutubeURL") val firstScreenLeadingYoutubeURL: String? = null,
        @SerializedName("FirstScreenTailingYoutubeURL") val firstScreenTailingYoutubeURL: String? = null,
        @SerializedName("PurchaseExtraAmountThreshold") val purchaseExtraAmountThreshold: java.math.BigDecimal? = null,
        @SerializedName("IsShowStockQty") val isShowStockQty: Boolean = false,
        @SerializedName("IsEnableBookingPickupDate") val isEnableBookingPickupDate: Boolean = false,
        @SerializedName("PrepareDays") val prepareDays: Int = 0,
        @SerializedName("AvailablePickupStartDateTime") val availablePickupStartDateTime: String? = null,
        @SerializedName("AvailablePickupEndDateTime") val availablePickupEndDateTime: String? = null,
        @SerializedName("LocationId") val locationId: Int = 0,
        @SerializedName("DisplayTagGroups") val displayTagGroups: List<String>? = null,
        @SerializedName("IsComingSoon") val isComingSoon: Boolean = false,
        @SerializedName("TalmeRia") val talmeRia: String? = null,
        @SerializedName("PromotionPriceList") val promotionPriceList: List<java.math.BigDecimal>? = null,
        @SerializedName("PayProfileTypeList") val payProfileTypeList: List<String>? = null,
        @SerializedName("ShopId") val shopId: Int = 0,
        @SerializedName("MainImageList") val mainImageList: List<images.ImageItem>? = null,
    )

    /** A main product of the page: its shipping type (7 regular order, 8 partial pickup) and virtual display type. */
    class Major(
        @SerializedName("ShippingTypeDef") @JvmField val ShippingTypeDef: Int = 0,
        @SerializedName("VirtualProductDisplayTypeDef") val VirtualProductDisplayTypeDef: String? = null,
    )

    /** A gift given with the purchase. */
    class Gift(
        @SerializedName("Title") val Title: String? = null,
        @SerializedName("PicUrl") val PicUrl: String? = null,
        @SerializedName("SellingQty") val SellingQty: Int = 0,
        @SerializedName("SalePageId") val SalePageId: Long = 0,
    )

    /** A group of the electronic coupons the page takes part in. */
    class ECouponGroup(@SerializedName("CyteRoList") val CyteRoList: List<ECoupon>? = null)

    /**
     * Each instance is one SKU of the page, and SalePageWrapper.hasSKU counts them and needs more
     * than one. With sellingQty 3 and onceQty 2, one add may put at most 2 units in the cart; with
     * onceQty 0, only the 3 in stock bound it. Price stays null when the answer omits it.
     * SaleProductSKUId is a getter with no backing field, so Gson, which reads and writes fields,
     * neither fills nor emits it; only saleProductSkuId holds the value.
     */
    class SkuPropertySet(
        @SerializedName("SaleProductSKUId") val saleProductSkuId: Int = 0,
        @SerializedName("PropertyNameSet") val propertyNameSet: String? = null,
        /** Units still on sale (0: sold out). */
        @SerializedName("SellingQty") val sellingQty: Int = 0,
        /** Most units one add may put in the cart (0: no limit beyond the stock). */
        @SerializedName("OnceQty") val onceQty: Int = 0,
        @SerializedName("Price") val price: BigDecimal? = null,
    ) {
        /** [saleProductSkuId] under the name app.cart.viewmodel's add to cart reads. */
        val SaleProductSKUId: Int get() = saleProductSkuId
    }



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
