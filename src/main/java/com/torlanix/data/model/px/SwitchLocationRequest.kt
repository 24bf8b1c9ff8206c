package com.torlanix.data.model.px

import com.google.gson.annotations.SerializedName

/** The body of a retail store switch: the member's address, the store and how it was chosen. */
class SwitchLocationRequest(
    @SerializedName("Address") val address: String,
    @SerializedName("StoreId") val storeId: Int,
    @SerializedName("ChannelId") val channelId: String?,
    @SerializedName("IsConfirmed") val isConfirmed: Boolean,
)
