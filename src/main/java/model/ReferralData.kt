package model

import com.google.gson.annotations.SerializedName

/** The shop's referral message for the member: a dialog shows it when both parts are set. */
data class ReferralData(
    @SerializedName("Title") val title: String = "",
    @SerializedName("Message") val message: String = "",
)
