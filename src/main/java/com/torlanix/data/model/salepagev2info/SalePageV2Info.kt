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
        @SerializedName("ShopCategoryId") val shopCategoryId: Int = 0,
        @SerializedName("ShopCategoryText") val shopCategoryText: String? = null,
        @SerializedName("MainImageList") val mainImageList: List<MainImage>? = null,
    )

    /** One of the sale page's main pictures. */
    class MainImage(
        @SerializedName("PicUrl") val PicUrl: String = "",
    )

    class SkuPropertySet(
        @SerializedName("SaleProductSKUId") val saleProductSkuId: Int = 0,
        @SerializedName("PropertyNameSet") val propertyNameSet: String? = null,
    )
}
