/*
 * Moshi-mapped new passcode with a confirmation flag and grant; all three are required constructor
 * values with no defaults.
 */
package com.garravio.sdk.wallet

import com.squareup.moshi.Json

data class NewPasscodeData(
    @Json(name = "newPasscode")
    val newPasscode: String,
    @Json(name = "isConfirmation")
    val isConfirmation: Boolean,
    @Json(name = "grant")
    val grant: PasscodeGrant
)
