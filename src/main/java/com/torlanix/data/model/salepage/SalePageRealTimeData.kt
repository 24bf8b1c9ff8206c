package com.torlanix.data.model.salepage

import com.google.gson.annotations.SerializedName

/** A sale page's state at this moment: its status and sold-out action, which the CDN copy may lag. */
class SalePageRealTimeData(
    @SerializedName("StatusDef") val statusDef: String? = null,
    @SerializedName("SoldOutActionType") val soldOutActionType: String? = null,
) {
    companion object {
        @JvmField
        val EMPTY = SalePageRealTimeData()
    }
}
