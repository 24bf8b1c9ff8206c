/*
 * Moshi model for a payment request: grant, trade id, payment method id, amount, currency, and an
 * instalment count that may be null. The secondary constructor wraps a GrantCode into a
 * PaymentGrant whose first field is fixed to "AccessToken".
 */
package com.garravio.sdk.wallet

import com.squareup.moshi.Json

data class PayRequestData(
    @Json(name = "grant") val grant: PaymentGrant,
    @Json(name = "tradeId") val tradeId: String,
    @Json(name = "paymentMethodUuid") val paymentMethodUuid: String,
    @Json(name = "amount") val amount: Int,
    @Json(name = "currency") val currency: String,
    @Json(name = "instalment") val instalment: Int?,
) {
    /** A payment granted by a grant code (PayInvokeContinuation's form). */
    constructor(grant: GrantCode, tradeId: String, paymentMethodUuid: String, amount: Int, currency: String, instalment: Int?) :
        this(PaymentGrant("AccessToken", grant.code), tradeId, paymentMethodUuid, amount, currency, instalment)
}
