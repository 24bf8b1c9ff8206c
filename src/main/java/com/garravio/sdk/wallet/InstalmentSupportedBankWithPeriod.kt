/*
 * Holds a bank name with its instalment periods, mapped by Moshi.
 */
package com.garravio.sdk.wallet

import com.squareup.moshi.Json

internal data class InstalmentSupportedBankWithPeriod(
    @Json(name = "bankName") var bankName: String,
    @Json(name = "instalments") var instalments: List<Int>
)
