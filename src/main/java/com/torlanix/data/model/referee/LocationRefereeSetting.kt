package com.torlanix.data.model.referee

import com.google.gson.annotations.SerializedName

/**
 * The shop's referee setting (GetLocationRefereeSetting): whether binding a referee needs a
 * logged-in member and whether the referee form shows the employee-code field.
 */
class LocationRefereeSetting(
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("Message") val message: String? = null,
    @SerializedName("Data") val data: Data? = null,
) {
    class Data(
        @SerializedName("IsRequireLogin") val isRequireLogin: Boolean? = null,
        @SerializedName("IsEmployeeColumnVisible") val isEmployeeColumnVisible: Boolean? = null,
    )

    /** The referee calls' return codes, as the answers carry them. */
    object ReturnCode {
        const val API0001 = "API0001"
    }
}
