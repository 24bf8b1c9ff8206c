package shippingarea

import com.google.gson.annotations.SerializedName

/** One overseas shipping area of the cart's area list. */
class RecommendWrapper(
    @SerializedName("AreaId") val areaId: Long? = null,
    @SerializedName("SortOrder") val sortOrder: Int? = null,
    @SerializedName("Name") val text: String = "",
    @SerializedName("IsSelected") val isSelected: Boolean = false,
)
