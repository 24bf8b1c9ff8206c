/*
 * Moshi-mapped response holding the payment-method list under key data, with equality, hash and
 * string form based only on that list.
 */
package com.garravio.sdk.wallet

import com.squareup.moshi.Json
import app.wallet.ui.ApiResponse

class PaymentMethodData : ApiResponse() {
    @Json(
        name = "data")
    /**
     * Declared lateinit, so reading it before it is set throws, including from equals, hashCode
     * and toString.
     */
    lateinit var data: kotlin.collections.List<PaymentMethod>


    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is com.garravio.sdk.wallet.PaymentMethodData) return false


        if (data != other.data) return false


        return true
    }

    override fun hashCode() = data.hashCode()

    override fun toString(): kotlin.String {
        return "PaymentMethodData(data=${data})"
    }


}
