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
        @SerializedName("Price") val price: java.math.BigDecimal? = null,
        @SerializedName("SuggestPrice") val suggestPrice: java.math.BigDecimal? = null,
        @SerializedName("ImageList") val imageList: List<SalePageImage>? = null,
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
    )

    /** One picture of the sale page; [PicUrl] has no scheme ("//host/path"). */
    class SalePageImage(@SerializedName("PicUrl") val PicUrl: String? = null)

    /** A main product of the page: its shipping type (7 regular order, 8 partial pickup) and virtual display type. */
    class Major(
        @SerializedName("ShippingTypeDef") val ShippingTypeDef: Int = 0,
        @SerializedName("VirtualProductDisplayTypeDef") val VirtualProductDisplayTypeDef: String? = null,
    )

    /** A gift given with the purchase. */
    class Gift(
        @SerializedName("Title") val Title: String? = null,
        @SerializedName("PicUrl") val PicUrl: String? = null,
        @SerializedName("SellingQty") val SellingQty: Int = 0,
        @SerializedName("SalePageId") val SalePageId: Int = 0,
    )

    /** A points-and-cash price of the page. */
    class PointsPayPair(@SerializedName("PairsPoints") val pairsPoints: Int? = null)

    /** A group of the electronic coupons the page takes part in. */
    class ECouponGroup(@SerializedName("CyteRoList") val CyteRoList: List<ECoupon>? = null)

    /** An electronic coupon the page takes part in. */
    class ECoupon(
        @SerializedName("Id") val id: Long = 0,
        @SerializedName("Name") val name: String? = null,
        @SerializedName("IsAvailable") val isAvailable: Boolean = true,
        @SerializedName("IsDisplay") val isDisplay: Boolean = true,
    )

    class SkuPropertySet(
        @SerializedName("SaleProductSKUId") val saleProductSkuId: Int = 0,
        @SerializedName("PropertyNameSet") val propertyNameSet: String? = null,
    )
}
