package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** Whether the member's LINE is bound (issue #16 gap: LineBindingCollector). */
class MemberLineBinding(
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("Data") val data: Boolean = false,
)

/** The LINE bind call's answer (issue #16 gap: BindingLineMemberCollector). */
class BindingLineMember(
    @SerializedName("ReturnCode") val returnCode: String? = null,
)
