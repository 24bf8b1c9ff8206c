package app.wallet.ui

import com.garravio.sdk.wallet.ApiResult
import com.garravio.sdk.wallet.MultipassData
import com.garravio.sdk.wallet.requestWithAccessTokenBody

// LoadWalletStateAction's multipass login.

/** The multipass login with the shop's [token] (MultipassLoginContinuation), remembered when [rememberMe]. */
@Suppress("UNCHECKED_CAST")
internal suspend fun WalletServiceGateway.requestWithAccessTokenBody(token: String, rememberMe: Boolean): ApiResult<MultipassData> =
    requestWithAccessTokenBody { MultipassLoginContinuation(this, token, rememberMe).login() as retrofit2.Response<MultipassData> }
