package com.torlanix.data.model.notify

import com.google.gson.annotations.SerializedName

/** The answer of GetNotifyProfile: the device's push-notification switches. */
class NotifyProfileReturnCode(
    @SerializedName("ReturnCode") @JvmField val ReturnCode: String? = null,
    @SerializedName("Message") @JvmField val Message: String? = null,
    @SerializedName("Data") @JvmField val Data: NotifyProfileData? = null,
)

/** The notify profile of one device: the switches in the order the app added them. */
class NotifyProfileData(
    @SerializedName("DeviceToken") @JvmField val DeviceToken: String? = null,
    @SerializedName("APPPushProfileList") @JvmField val APPPushProfileList: List<NotifyProfile> = emptyList(),
)
