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
    )

    /** One of the shop's customer-service contacts: its kind and name (a phone entry's number). */
    data class CustomerService(
        @SerializedName("Type") val type: CustomServiceType? = null,
        @SerializedName("Name") val name: String? = null,
    )
}
