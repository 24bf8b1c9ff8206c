package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName

/** The member's shop card in the VIP read: its code and barcode type. */
class VipShopMemberCard(
    @SerializedName("Code") val code: String? = null,
    @SerializedName("BarcodeType") val barcodeType: String? = null,
)
