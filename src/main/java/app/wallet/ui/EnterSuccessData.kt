/*
 * Pairs a nullable GrantData with a passcode string as one value.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.GrantData

data class EnterSuccessData(
    val grant: GrantData?,
    val passcode: String
)
