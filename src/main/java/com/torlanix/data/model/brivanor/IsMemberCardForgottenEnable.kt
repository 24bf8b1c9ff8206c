package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** Whether the forgotten-card lookup is on: [ReturnCode.API0001] on, any other code off. */
class IsMemberCardForgottenEnable(
    @SerializedName("ReturnCode") val returnCode: ReturnCode = ReturnCode.Unknown,
    @SerializedName("Data") val data: Boolean? = null,
) {
    enum class ReturnCode { Unknown, API0001, API0002, Enable, OnlyOnlineCard, NoUnBindCard, OverVerifyCodeLimit }
}
