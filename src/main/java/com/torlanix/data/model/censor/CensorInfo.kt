package com.torlanix.data.model.censor

import com.google.gson.annotations.SerializedName

/** The shop's adult-content notice settings. */
data class CensorInfo(
    @SerializedName("IsEnabled") val isEnabled: Boolean = false,
    /** When the user's consent expires, in epoch milliseconds. */
    @SerializedName("ExpireTime") val expireTime: Long? = null,
    /** Raised by the shop to ask every user again. */
    @SerializedName("VersionCode") val versionCode: Int? = null,
    /** The notice can be dismissed without consenting. */
    @SerializedName("IsCancelable") val isCancelable: Boolean? = null
)
