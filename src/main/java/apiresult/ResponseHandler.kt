package apiresult

import retrofit2.Response

/** Unwraps a web API response for the coroutine calls that hand back the body. */
object ResponseHandler {

    /** The body of a successful response; a failed status or an empty body throws HttpException. */
    fun <T> handle(response: Response<T>): T = dm.ApiResult.from(response)
}
