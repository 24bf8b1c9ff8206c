package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** The LINE binding consent's privacy policy: [data] is its HTML. */
class LineBindingPrivacyPolicy(
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("Data") val data: String? = null,
)
