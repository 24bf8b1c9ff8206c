package com.torlanix.base.retrofit

import com.google.gson.JsonParseException

/**
 * A response body that could not be read as the expected JSON, with the request [url] and the
 * [body] that failed.
 */
class NyJsonSyntaxException(
    val url: String?,
    val body: String?,
    cause: Throwable?,
) : JsonParseException("Cannot parse the response of $url", cause)
