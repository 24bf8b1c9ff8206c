package com.torlanix.data.model.salepage

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/** The sale pages the server found for a sale page code (the first is the one asked for). */
class CmsSalePage(
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("Message") val message: String? = null,
    @SerializedName("Data") val data: List<Data>? = null,
) {
    /**
     * One sale page as a product card shows it: its id and code, title, pictures (a dynamic
     * picture instead of the still one when [isDynamicPic]), price, and whether it is sold out,
     * coming soon or hidden ([statusDef]).
     */
    class Data(
        @SerializedName("SalePageId") val salePageId: Int = 0,
        @SerializedName("SalePageCode") val salePageCode: String? = null,
        @SerializedName("Title") val title: String? = null,
        @SerializedName("PicUrl") val picUrl: String? = null,
        @SerializedName("IsDynamicPic") val isDynamicPic: Boolean? = null,
        @SerializedName("DynamicPicUrl") val dynamicPicUrl: String? = null,
        @SerializedName("PicList") val picList: List<String>? = null,
        @SerializedName("Price") val price: BigDecimal? = null,
        @SerializedName("IsSoldOut") val isSoldOut: Boolean? = null,
        @SerializedName("IsComingSoon") val isComingSoon: Boolean? = null,
        @SerializedName("StatusDef") val statusDef: String? = null,
    )
}
