package com.torlanix.data.model.shoppingcart.v4

import com.google.gson.annotations.SerializedName

/** One channel (e.g. a bank or wallet) of a pay type. */
class ChannelSettingDetail(
    @SerializedName("ChannelKey") val channelKey: String = "",
    @SerializedName("DisplayName") val displayName: String? = null,
)
