package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** The answer to sending the forgotten-card verify code (SMS or voice): API0001 sent; others refused. */
class SendVerifyCodeByVoice(
    @SerializedName("ReturnCode") val returnCode: ReturnCode = ReturnCode.Unknown,
    @SerializedName("Message") val message: String? = null,
) {
    enum class ReturnCode { Unknown, API0001, API0002, API0003, Success, OverVerifyCodeLimit }
}
