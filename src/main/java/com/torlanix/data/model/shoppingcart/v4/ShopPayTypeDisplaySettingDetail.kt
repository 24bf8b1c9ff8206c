package com.torlanix.data.model.shoppingcart.v4

import com.google.gson.annotations.SerializedName

/**
 * The shop's promotion display for one pay type: tag and message texts, their colour, an optional
 * link and the time the display ends.
 */
class ShopPayTypeDisplaySettingDetail(
    @SerializedName("PayTypeDef") val payTypeDef: String? = null,
    @SerializedName("DisplayText") val displayText: List<String> = emptyList(),
    @SerializedName("ColorCode") val colorCode: String = "",
    @SerializedName("LinkUrl") val linkUrl: String? = null,
    @SerializedName("DisplayEndDateTime") val displayEndDateTime: DateTime = DateTime(),
    @SerializedName("DisplayTextSource") val displayTextSource: String? = null,
    @SerializedName("DefaultExpand") val defaultExpand: Boolean? = null,
    @SerializedName("Images") val images: List<Image>? = null,
) {
    /** A server time, in milliseconds since the epoch. */
    class DateTime(@SerializedName("timeLong") val timeLong: Long = 0L)

    /** A promotion image of the pay type, shown from its start time. */
    class Image(
        @SerializedName("ImagePath") val imagePath: String = "",
        @SerializedName("LinkUrl") val linkUrl: String? = null,
        @SerializedName("DisplayStartDateTime") val displayStartDateTime: DateTime = DateTime(),
    )
}
