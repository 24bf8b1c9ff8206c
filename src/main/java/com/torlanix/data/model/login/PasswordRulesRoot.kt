package com.torlanix.data.model.login

import com.google.gson.annotations.SerializedName

/** The shop's password rules: the allowed length and the rule lines shown to the member. */
class PasswordRulesRoot(
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("Data") val data: Data? = null,
) {
    class Data(
        @SerializedName("MinLength") val minLength: Int = 0,
        @SerializedName("MaxLength") val maxLength: Int = 0,
        @SerializedName("Rules") val rules: List<String>? = null,
    )
}
