package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** Whether the member's LINE is bound (LineBindingCollector). */
class MemberLineBinding(
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("Data") val data: Boolean = false,
)

/** The LINE bind call's answer (BindingLineMemberCollector). */
class BindingLineMember(
    @SerializedName("ReturnCode") val returnCode: String? = null,
)
