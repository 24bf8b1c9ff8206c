package com.garravio.sdk.wallet

// The names app.wallet.ui.WalletViewModel imports.

/** The wallet models' base: the built [WalletViewModel] with its result handlers. */
typealias BaseViewModel = WalletViewModel

/** A wallet page's error result, as the page's handlers set it (ResultToStateHandler, ErrorHandler). */
typealias WalletResult = ErrorType2

/** One handler per result (ResendVerificationCoroutine): a server error, a failure, a shared error, the data. */
suspend fun <T> handleApiResult(
    result: ApiResult<T>,
    onFail: (app.wallet.ui.ApiError) -> Unit,
    onError: (Exception) -> Unit,
    onShared: () -> Unit,
    onSuccess: suspend (T) -> Unit,
) {
    when (result) {
        is ApiResult.Success -> onSuccess(result.data)
        is ApiResult.Fail -> onFail(result.errorData)
        is ApiResult.Error -> onError(result.exception)
        else -> onShared()
    }
}
