package com.torlanix.data.model.referee

import com.google.gson.annotations.SerializedName

/** The answer of binding an employee referral code to the member. */
data class RefereeInsert(
    @SerializedName("ReturnCode") val returnCode: String?,
    @SerializedName("Data") val data: RefereeInsertData?,
)

/**
 * The binding's details: how the member was registered on success, or the referee the member is
 * already bound to (its location and name) on failure.
 */
data class RefereeInsertData(
    @SerializedName("RegisterType") val registerType: RefereeRegisterType?,
    @SerializedName("LocationName") val locationName: String?,
    @SerializedName("Name") val name: String?,
)
