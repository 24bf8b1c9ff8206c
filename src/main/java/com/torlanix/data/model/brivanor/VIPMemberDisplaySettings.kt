package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** The VIP member display settings response: [data] holds the settings when [returnCode] is API0001. */
class VIPMemberDisplaySettings(
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("Message") val message: String? = null,
    @SerializedName("Data") val data: VIPMemberDisplaySettingsData? = null,
)
