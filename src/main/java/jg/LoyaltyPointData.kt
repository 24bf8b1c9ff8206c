package jg

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/** The cart's loyalty-point offer: usable points and their value, what is used now, the rules. */
class LoyaltyPointData(
    @SerializedName("ViewType") val viewType: LoyaltyPointViewType = LoyaltyPointViewType.Hide,
    @SerializedName("UsablePoints") val usablePoints: BigDecimal = BigDecimal.ZERO,
    @SerializedName("UsableDiscountPrice") val usableDiscountPrice: BigDecimal = BigDecimal.ZERO,
    @SerializedName("CheckoutPoints") val checkoutPoints: BigDecimal = BigDecimal.ZERO,
    @SerializedName("CheckoutDiscountPrice") val checkoutDiscountPrice: BigDecimal = BigDecimal.ZERO,
    @SerializedName("IsUseMaxUse") val isUseMaxUse: Boolean = false,
    @SerializedName("Description") val description: String = "",
    @SerializedName("Title") val title: String = "",
) {
    /** What a tap on the footer shows (cms.views.PickItemClickListener): the rules text. */
    val clickTarget: String
        get() = description
}
