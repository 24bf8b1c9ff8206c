package com.torlanix.data.model.shoppingcart.v4

/**
 * The pay types the checkout knows, by the name the server gives them (DisplayPayType's
 * StatisticsTypeDef). The order is fixed: PaymentDisplayHelper.PaymentStatisticsType holds the
 * ordinals of the first seven.
 */
enum class StatisticsTypeDef(val value: String) {
    CreditCardOnce("CreditCardOnce"),
    CreditCardInstallment("CreditCardInstallment"),
    CreditCardInstallmentBanks("CreditCardInstallmentBanks"),
    FreeOfCharge("FreeOfCharge"),
    OfflinePay("CustomOfflinePayment"),
    MarketingAfter("MarketingAfterPay"),
    OsmAfter("OsmAfterPay"),
    ATM("ATM"),
    LinePay("LinePay"),
    CashOnDelivery("CashOnDelivery"),
    GooglePay("GooglePay"),
    PXPay("PXPay"),
    PXPayPlus("PXPayPlus");

    companion object {
        /** The type named [value], or null for an unknown or missing name. */
        @JvmStatic
        fun from(value: String?): StatisticsTypeDef? = values().firstOrNull { it.value == value }
    }
}
