package com.garravio.sdk.wallet.data.paytype

/** A wallet pay type (pay in store). */
enum class PayType {
    StoredValue, CreditCard;

    companion object {
        fun fromValue(value: String?): PayType? = entries.firstOrNull { it.name == value }
    }
}
