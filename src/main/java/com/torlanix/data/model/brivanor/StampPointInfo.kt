package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** The member's stamp points; an empty info (no [data]) stands for "no stamps" when stamp points are off or fail to load. */
class StampPointInfo(
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("Message") val message: String? = null,
    @SerializedName("Data") val data: Data? = null,
) {
    class Data(
        @SerializedName("Count") val count: Int? = null,
    )
}
