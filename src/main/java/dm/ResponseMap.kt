package dm

import retrofit2.Response

/** The body of a successful response; see [ApiResult.from]. */
fun <T> Response<T>.map(): T = ApiResult.from(this)
