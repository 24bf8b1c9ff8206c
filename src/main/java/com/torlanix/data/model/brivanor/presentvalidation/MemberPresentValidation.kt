package com.torlanix.data.model.brivanor.presentvalidation

import com.google.gson.annotations.SerializedName

/** Whether the member gets a present of a kind (RequestPresentType), and its title and message. */
class MemberPresentValidation(
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("Data") val data: Data? = null,
) {
    class Data(
        @SerializedName("IsValid") val isValid: Boolean = false,
        @SerializedName("Title") val title: String? = null,
        @SerializedName("Message") val message: String? = null,
    )
}
