package response

import retrofit2.Response

object ApiResponseHelper {
    /** The body of a successful response; null for a failed status or an empty body. */
    @JvmStatic
    fun <T> getBody(response: Response<T>): T? = if (response.isSuccessful) response.body() else null
}
