/*
 * Turns a Retrofit HttpException into a ParsedError with the status code, request URL and method,
 * error body and the caller's message; any part the response lacks becomes an empty string.
 */
package app.util

import retrofit2.HttpException

/** An HTTP failure as the error report sends it. */
object ApiErrorParser {
    class ParsedError(val statusCode: Int, val requestUrl: String, val requestMethod: String, val responseBody: String, val errorMessage: String)

    @JvmStatic
    fun parse(exception: HttpException, message: String): ParsedError {
        val request = exception.response()?.raw()?.request
        /**
         * string() consumes the error body, so it can be read only once.
         */
        return ParsedError(exception.code(), request?.url?.toString().orEmpty(), request?.method.orEmpty(),
            exception.response()?.errorBody()?.string().orEmpty(), message)
    }
}
