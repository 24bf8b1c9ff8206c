package com.garravio.sdk.wallet

import com.squareup.moshi.Json

/**
 * 授權密碼的資料類別。
 * @property passcode 密碼。
 */
data class GrantPasscodeData(
    @field:Json(name = "passcode")
    val passcode: String,
)
