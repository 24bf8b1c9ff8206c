package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/**
 * The answer to a member photo upload start: on "API0001" the URL the photo goes to and the form
 * [Data.fields] that must be sent along with it.
 */
class UploadMemberPhotoData(
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("Message") val message: String? = null,
    @SerializedName("Data") val data: Data? = null,
) {
    class Data(
        @SerializedName("UploadUrl") val uploadUrl: String? = null,
        @SerializedName("Fields") val fields: Map<String, Any?>? = null,
    )
}
