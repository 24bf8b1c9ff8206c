package com.torlanix.retrofit

import retrofit2.Response

/** Turns a member call's response into its body: a failed status or empty body throws. */
object ApiResponseParser {
    @JvmStatic
    fun <T> parse(response: Response<T>): T = dm.ApiResult.from(response)

    @JvmStatic
    fun <T> extractBody(response: Response<T>): T = dm.ApiResult.from(response)

    @JvmStatic
    fun <T> map(response: Response<T>): T = dm.ApiResult.from(response)
}

/** The body of a member call's response (a failed status or empty body throws). */
fun <T> Response<T>.parse(): T = dm.ApiResult.from(this)
