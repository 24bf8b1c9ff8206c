package com.torlanix.data.model.promotion.discount

import com.google.gson.annotations.SerializedName

/** A page of the shop's running discounts (promotions). */
class PromotionDiscount(
    @SerializedName("ReturnCode") val returnCode: String? = null,
    @SerializedName("Data") val data: Data = Data(),
) {
    class Data(
        @SerializedName("TotalCount") val totalCount: Int = 0,
        @SerializedName("PromotionList") val promotionList: List<PromotionDiscountItem> = emptyList(),
    )
}

/** One discount: its promotion, name and time range. */
class PromotionDiscountItem(
    @SerializedName("PromotionId") val promotionId: Int = 0,
    @SerializedName("Name") val name: String = "",
    @SerializedName("StartDateTime") val startDateTime: DiscountDateTime = DiscountDateTime(),
    @SerializedName("EndDateTime") val endDateTime: DiscountDateTime = DiscountDateTime(),
    @SerializedName("IsPromotionEngine") val promotionEngine: Boolean = true,
    @SerializedName("IsStoreOnly") val storeOnly: Boolean = false,
) {
    fun isPromotionEngine(): Boolean = promotionEngine

    fun isStoreOnlyPromotion(): Boolean = storeOnly
}

/** A time as the server gives it (epoch milliseconds). */
class DiscountDateTime(@SerializedName("TimeLong") val timeLong: Long = 0)

/** The discount list's prompt (e.g. where the discounts apply). */
class PromotionAdditionalInfo(@SerializedName("Data") val data: Data? = null) {
    class Data(@SerializedName("Prompt") val prompt: Prompt? = null)

    class Prompt(@SerializedName("Message") val message: String? = null)
}
