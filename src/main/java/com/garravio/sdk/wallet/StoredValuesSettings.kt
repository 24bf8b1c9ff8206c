/*
 * Deposit limits, preset amounts and currency read from JSON; limits default to 0, while
 * depositOptions has no default and must be given.
 */
package com.garravio.sdk.wallet

import com.squareup.moshi.Json

data class StoredValuesSettings(
    @Json(name = "depositUpperLimit") var depositUpperLimit: Int = 0,
    @Json(name = "depositLowerLimit") var depositLowerLimit: Int = 0,
    @Json(name = "depositTotalLimit") var depositTotalLimit: Int = 0,
    @Json(name = "depositOptions") var depositOptions: List<Int>,
    @Json(name = "currency") var currency: String? = null
)
