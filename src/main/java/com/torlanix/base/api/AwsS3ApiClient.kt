package com.torlanix.base.api

import config.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/** Reads files the shop keeps on S3 (e.g. localized HTML introductions) as text. */
class AwsS3ApiClient private constructor() {

    private val client = OkHttpClient()

    /**
     * The text at [url]; a URL without a scheme is read from the CDN host. A failed answer
     * throws [IOException].
     */
    suspend fun awaitsGet(url: String): String? = withContext(Dispatchers.IO) {
        val full = if (url.contains("://")) url else AppConfig.getCdnHost() + url.removePrefix("/")
        client.newCall(Request.Builder().url(full).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("GET $full: HTTP ${response.code}")
            response.body?.string()
        }
    }

    /** Posts the member photo's form [parts] to the upload link [url] (the member photo). */
    suspend fun uploadPhoto(url: String, parts: Map<String, okhttp3.RequestBody>): Any? = withContext(Dispatchers.IO) {
        val body = okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM).apply {
            parts.forEach { (name, part) -> if (name == "file") addFormDataPart(name, "photo.jpg", part) else addFormDataPart(name, null, part) }
        }.build()
        client.newCall(Request.Builder().url(url).post(body).build()).execute().use { it.isSuccessful }
    }

    companion object {
        @JvmStatic
        val instance: AwsS3ApiClient by lazy { AwsS3ApiClient() }

        /** The text at [url] (the shop information's multi-language summary). */
        @JvmStatic
        suspend fun fetchString(url: String): String? = instance.awaitsGet(url)
    }
}
