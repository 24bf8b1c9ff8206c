package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** The shop's card designs: each card's meta id, title and image (cards name their design by CardMetaId). */
class MembershipCardMeta(
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("Message") val message: String? = null,
    @SerializedName("Data") val data: List<Meta>? = null,
) {
    class Meta(
        @SerializedName("Id") val id: Int = 0,
        @SerializedName("Title") val title: String? = null,
        @SerializedName("ImageUrl") val imageUrl: String? = null,
    )
}
