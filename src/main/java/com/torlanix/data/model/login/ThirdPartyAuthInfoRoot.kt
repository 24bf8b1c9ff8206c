package com.torlanix.data.model.login

import com.google.gson.annotations.SerializedName

/** The shop's third-party (shop account) login: "API3261" with data when the shop offers it. */
data class ThirdPartyAuthInfoRoot(
    val returnCode: String? = null,
    val data: Data = Data(),
    val message: String? = null,
) {
    data class Data(
        @SerializedName("isThirdPartyAuthMember")
        val isThirdPartyAuthＭember: Boolean = false,
        val thirdPartyAuthUrl: String? = null,
        val thirdPartyBtnContent: String = "",
    )
}
