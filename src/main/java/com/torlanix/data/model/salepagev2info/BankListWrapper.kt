package com.torlanix.data.model.salepagev2info

import com.google.gson.annotations.SerializedName

/** One installment pay type of a sale page: its name, whether it charges interest and its banks. */
class BankListWrapper(
    @SerializedName("PayType") val payType: String? = null,
    @SerializedName("DisplayName") val displayName: String? = null,
    @SerializedName("HasInterest") val hasInterest: Boolean = false,
    @SerializedName("BankList") val bankList: List<String> = emptyList(),
)
