/*
 * Route marker carrying a mutable resultCode, read from the JSON key resultCode.
 */
package com.garravio.sdk.wallet

import app.wallet.ui.WalletRouteMarker
import com.squareup.moshi.Json

data class TriggerAppCloseData(@field:Json(name = "resultCode") var resultCode: String) :
    WalletRouteMarker
