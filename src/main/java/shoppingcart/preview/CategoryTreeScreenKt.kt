package shoppingcart.preview

import com.google.gson.annotations.SerializedName

/** A product of a cart preview section. */
data class CategoryTreeScreenKt(
    @SerializedName("SalePageId") val salePageId: Int = 0,
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Price") val price: Double = 0.0,
    @SerializedName("PicUrl") val picUrl: String? = null,
)
