package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/**
 * The answer to a card unbind: [ReturnCode.API0001] when unbound, [ReturnCode.API0002] when the
 * card can't be unbound yet (the app then asks the member again); any other code is a failure.
 */
class MemberCardUnbindData(
    @SerializedName("ReturnCode") val returnCode: ReturnCode? = null,
    @SerializedName("Message") val message: String? = null,
) {
    enum class ReturnCode { API0001, API0002 }
}
