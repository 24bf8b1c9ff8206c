package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** The shop's custom links of the member zone: where each shows and where it leads. */
class VipMemberDisplayLink(
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("Message") val message: String? = null,
    @SerializedName("Data") val data: List<Item>? = null,
) {
    class Item(
        @SerializedName("Title") val title: String? = null,
        @SerializedName("Url") val url: String? = null,
        @SerializedName("IconUrl") val iconUrl: String? = null,
        @SerializedName("IsEnable") val isEnable: Boolean = false,
        @SerializedName("PositionToggles") val positionToggles: List<String>? = null,
    )
}
