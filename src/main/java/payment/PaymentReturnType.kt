package payment

/**
 * Target types of a push or link that return to a payment or page. [from] matches the type name
 * case-insensitively; anything else is Unknown.
 */
enum class PaymentReturnType {
    FullUrl, CouponList, Login, BoCPay, ICashPay, JKOPay, LinePayConfirm, LinePayCancel,
    PXPayConfirm, PXPayCancel, PayChannelReturn, Unknown;

    companion object {
        @JvmStatic
        fun from(type: String?): PaymentReturnType =
            values().firstOrNull { it != Unknown && it.name.equals(type, ignoreCase = true) } ?: Unknown
    }
}
