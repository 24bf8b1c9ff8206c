package retailstore

import com.google.gson.annotations.SerializedName

/** The member's chosen retail store as the server sends it. */
data class MemberSelectedRetailStore(
    @SerializedName("LocationId") val locationId: Long? = null,
    @SerializedName("LocationName") val locationName: String? = null,
    @SerializedName("Address") val address: String? = null,
    @SerializedName("FullAddress") val fullAddress: String? = null,
    @SerializedName("ShippingProfileType") val shippingProfileType: String? = null,
    @SerializedName("IsEnableRetailStore") val isEnableRetailStore: Boolean? = null,
    @SerializedName("IsDefaultLocation") val isDefaultLocation: Boolean? = null,
    @SerializedName("PopupAlert") val popupAlert: PopupAlert? = null,
) {
    data class PopupAlert(
        @SerializedName("Title") val title: String? = null,
        @SerializedName("Message") val message: String? = null,
        @SerializedName("IsEnable") val isEnable: Boolean? = null,
    )
}

/** The store fields to keep; a null field keeps the stored value. */
data class RetailStoreInfo(
    val locationId: Long?,
    val locationName: String?,
    val address: String?,
    val fullAddress: String?,
    val shippingProfileType: String?,
    val enableRetailStore: Boolean?,
    val defaultLocation: Boolean?,
)

/** The alert the server asks to show about the member's store. */
data class RetailStorePopup(val title: String, val message: String, val isEnable: Boolean)
