/*
 * Holds the member's spending answer as Gson maps it: return code, message and Data, whose store
 * and online sums the member zone keeps on VipMemberData.tradesInfo.
 */
package com.torlanix.data.model.brivanor

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/** The member's spending: in stores, online, and when it was last updated. */
class MemberLocationTradesSummaryRoot(
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("Message") val message: String? = null,
    @SerializedName("Data") val data: Data? = null,
) {
    /**
     * Missing sums stay null rather than zero, and the update time stays the server's raw string.
     */
    class Data(
        @SerializedName("LocationTradesSum") val locationTradesSum: BigDecimal? = null,
        @SerializedName("MobileTradesSum") val mobileTradesSum: BigDecimal? = null,
        @SerializedName("LastTradesDataUpdatedDateTime") val lastTradesDataUpdatedDateTime: String? = null,
    )
}
