package com.torlanix.data.model.notify

import com.google.gson.annotations.SerializedName

/** One push-notification switch of the device's notify profile (its type, name and whether it is on). */
class NotifyProfile(
    @SerializedName("Type") @JvmField val type: String? = null,
    @SerializedName("Name") @JvmField val name: String? = null,
    @SerializedName("SwitchValue") @JvmField var switchValue: Boolean = false,
)
