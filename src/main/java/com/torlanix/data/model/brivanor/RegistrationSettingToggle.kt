package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** Whether the shop has member registration settings ([data]). */
data class RegistrationSettingToggle(
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("Data") val data: Boolean? = null,
)

/** The shop's member registration settings. */
data class VIPMemberRegistrationSetting(
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("Data") val data: Data? = null,
) {
    data class Data(@SerializedName("RegistrationSettingMember") val registrationSettingMember: RegistrationSettingMember? = null)
}
