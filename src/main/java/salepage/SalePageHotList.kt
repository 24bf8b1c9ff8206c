package salepage

import com.google.gson.annotations.SerializedName

/** The sale page's place in the shop's hot-sale ranking, if it has one. */
class SalePageHotList(
    @SerializedName("Rank") val rank: Int = 0,
    @SerializedName("Title") val title: String? = null,
)
