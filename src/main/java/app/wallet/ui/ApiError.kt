/*
 * Holds a failed call's status code together with its parsed ErrorBody.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.ErrorBody

data class ApiError(val statusCode: Int, val body: ErrorBody)
