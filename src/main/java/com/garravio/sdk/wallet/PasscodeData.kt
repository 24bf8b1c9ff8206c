/*
 * Moshi-mapped passcode, flagged when it is the confirmation entry.
 */
package com.garravio.sdk.wallet

import com.squareup.moshi.Json

data class PasscodeData(
    @Json(name = "passcode")
    val passcode: String,
    @Json(name = "isConfirmation")
    val isConfirmation: Boolean
)
