package com.torlanix.data.model.shopintroduction

import com.google.gson.annotations.SerializedName

/**
 * The shop-information response.
 */
data class ShopInformation(
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("Data") val data: Data? = null,
) {
    data class Data(
        @SerializedName("ShopName") val shopName: String? = null,
        @SerializedName("CustomerServiceList") val customerServiceList: List<CustomerService>? = null,
        @SerializedName("ShopIntroduceData") val shopIntroduceData: ShopIntroduceData? = null,
    )

    /** The shop's introduction: the link of its multi-language summary (HTML). */
    data class ShopIntroduceData(
        @SerializedName("ShopSummaryMulHtmlUrl") val shopSummaryMulHtmlUrl: String? = null,
    )

    /** One of the shop's customer-service contacts: its kind and name (a phone entry's number). */
    data class CustomerService(
        @SerializedName("Type") val type: CustomServiceType? = null,
        @SerializedName("Name") val name: String? = null,
    )
}
