package com.torlanix.data.model.brivanor.presentvalidation

import com.google.gson.annotations.SerializedName

/**
 * Whether the member is given a present (register, open card, first download): [Data.isPresent]
 * when [returnCode] is API0001, with the pop-up's title and message from the server.
 */
data class MemberPresentValidation(
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("Data") val data: Data? = null,
) {
    data class Data(
        @SerializedName("IsPresent") val isPresent: Boolean = false,
        @SerializedName("Title") val title: String? = null,
        @SerializedName("Message") val message: String? = null,
    )
}

/** The first-download present: coupons (cyteRo or coupon list) or a present pop-up. */
data class DispatchFirstDownloadPresentResponse(
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("Data") val data: Data? = null,
) {
    data class Data(
        @SerializedName("CyteRoList") val cyteRoList: List<Any>? = null,
        @SerializedName("CouponList") val couponList: List<Any>? = null,
        @SerializedName("Present") val present: MemberPresentValidation? = null,
    )
}
