/*
 * Wraps a call outcome: Success holds data, Error an exception, Fail an ApiError, SharedFail a
 * CartViewModel value.
 */
package com.garravio.sdk.wallet

import app.wallet.ui.ApiError

interface ApiResult<out R> {
    data class Success<out R>(val data: R) : ApiResult<R>
    data class Error(val exception: Exception) : ApiResult<Nothing>
    data class Fail(val errorData: ApiError) : ApiResult<Nothing>
    data class SharedFail(val sharedErrorCode: CartViewModel) : ApiResult<Nothing>
}
