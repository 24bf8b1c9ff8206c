package app.network

import retrofit2.HttpException
import retrofit2.Response

/** The answer's body, or an HttpException when the call failed or gave no body. */
fun <T> Response<T>.unwrapResponse(): T = body() ?: throw HttpException(this)
