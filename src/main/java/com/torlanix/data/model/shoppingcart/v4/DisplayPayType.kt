package com.torlanix.data.model.shoppingcart.v4

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/** One pay type of the checkout list, as the server's checkout answer gives it. */
class DisplayPayType(
    @SerializedName("DisplayName") val displayName: String? = null,
    @SerializedName("StatisticsTypeDef") val statisticsTypeDef: String? = null,
    @SerializedName("InstallmentType") val installmentType: InstallmentType = InstallmentType(),
    @SerializedName("PayTypeList") val payTypeList: List<PayTypeItem>? = null,
    @SerializedName("DesignatePaymentPromotionList") val designatePaymentPromotionList: List<DesignatePaymentPromotion> = emptyList(),
    @SerializedName("PayShippingPromotionList") val payShippingPromotionList: List<PayShippingPromotion> = emptyList(),
    @SerializedName("LimitedBanks") val limitedBanks: List<String>? = null,
    @SerializedName("PayPromotionStartDateTime") val payPromotionStartDateTime: Long? = null,
    @SerializedName("PayPromotionEndDateTime") val payPromotionEndDateTime: Long? = null,
    @SerializedName("PayPromotionDisplayWording") val payPromotionDisplayWording: String? = null,
    @SerializedName("Declaration") val declaration: String? = null,
    @SerializedName("Description") val description: String? = null,
) {
    /** Instalments of a credit-card pay type: the count, the price of each and the banks. */
    class InstallmentType(
        @SerializedName("InstallmentCount") val installmentCount: Int = 0,
        @SerializedName("EachInstallmentPrice") val eachInstallmentPrice: BigDecimal? = null,
        @SerializedName("BankList") val bankList: List<String>? = null,
    )

    /** A sub pay type with the card brands it takes. */
    class PayTypeItem(
        @SerializedName("StatisticsTypeDef") val statisticsTypeDef: String? = null,
        @SerializedName("CreditCardBrandList") val creditCardBrandList: List<CreditCardBrand?>? = null,
    )

    /** A promotion for paying with a designated card. */
    class DesignatePaymentPromotion(
        @SerializedName("Id") val id: Long? = null,
        @SerializedName("Title") val title: String? = null,
        @SerializedName("ConditionTitle") val conditionTitle: String? = null,
    )
}
