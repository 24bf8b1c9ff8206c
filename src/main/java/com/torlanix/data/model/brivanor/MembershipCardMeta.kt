package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** The shop's membership card designs: each design's id, title and card image. */
class MembershipCardMeta(
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("Message") val message: String? = null,
    @SerializedName("Data") val data: List<Item>? = null,
) {
    class Item(
        @SerializedName("Id") val id: Int = 0,
        @SerializedName("Title") val title: String? = null,
        @SerializedName("ImageUrl") val imageUrl: String? = null,
    )
}
