package dm

import retrofit2.HttpException
import retrofit2.Response

/**
 * Turns a Retrofit response into its body.
 */
object ApiResult {

    /** The body of a successful response; a failed status or an empty body throws HttpException. */
    @JvmStatic
    fun <T> from(response: Response<T>): T {
        val body = response.body()
        if (!response.isSuccessful || body == null) throw HttpException(response)
        return body
    }
}
