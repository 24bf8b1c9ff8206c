package com.torlanix.data.model.salepagev2info

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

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
        @SerializedName("ShopId") val shopId: Int = 0,
        @SerializedName("Price") val price: BigDecimal? = null,
        @SerializedName("IsRestricted") val isRestricted: Boolean = false,
        @SerializedName("IsPointsPayProduct") val isPointsPayProduct: Boolean = false,
        @SerializedName("ShopCategoryId") val shopCategoryId: Int = 0,
        @SerializedName("ShopCategoryText") val shopCategoryText: String? = null,
        @SerializedName("MainImageList") val mainImageList: List<Image>? = null,
        @SerializedName("MajorList") val majorList: List<Major>? = null,
    )

    class SkuPropertySet(
        @SerializedName("SaleProductSKUId") val saleProductSkuId: Int = 0,
        @SerializedName("PropertyNameSet") val propertyNameSet: String? = null,
        /** Units still on sale (0: sold out). */
        @SerializedName("SellingQty") val sellingQty: Int = 0,
        /** Most units one add may put in the cart (0: no limit beyond the stock). */
        @SerializedName("OnceQty") val onceQty: Int = 0,
        @SerializedName("Price") val price: BigDecimal? = null,
    )

    /** An image of the sale page. */
    class Image(
        @SerializedName("PicUrl") @JvmField val PicUrl: String = "",
    )

    /** A product behind the sale page; shipping type 7 is a regular (subscription) order. */
    class Major(
        @SerializedName("ShippingTypeDef") @JvmField val ShippingTypeDef: Int = 0,
    )
}
