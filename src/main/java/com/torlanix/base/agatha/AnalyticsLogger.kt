package com.torlanix.base.agatha

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import config.AppConfig
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException

/**
 * Logs the resources the app loads (image URLs and the like) to the monitoring endpoint of the
 * app's backend. Sending is asynchronous; a failed send is logged and dropped.
 */
class AnalyticsLogger private constructor() {
    private val client = OkHttpClient()
    private val gson = Gson()

    /** One loaded resource: its [name] (URL), [type] and whatever of the rest is known. */
    fun log(
        name: String,
        type: String,
        durationMillis: Long?,
        sizeBytes: Long?,
        statusCode: Int?,
        errorMessage: String?
    ) {
        val fields = linkedMapOf<String, Any>("name" to name, "type" to type)
        durationMillis?.let { fields["durationMillis"] = it }
        sizeBytes?.let { fields["sizeBytes"] = it }
        statusCode?.let { fields["statusCode"] = it }
        errorMessage?.let { fields["errorMessage"] = it }
        val request = Request.Builder()
            .url(AppConfig.domain() + "/agatha/v1/resource")
            .post(gson.toJson(fields).toRequestBody("application/json; charset=utf-8".toMediaType()))
            .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.w(TAG, "Resource log for $name not sent: ${e.message}")
            }

            override fun onResponse(call: Call, response: Response) {
                response.close()
            }
        })
    }

    /** The one logger of the app. */
    object Provider {
        @Volatile
        private var logger: AnalyticsLogger? = null

        @JvmStatic
        fun get(context: Context): AnalyticsLogger =
            logger ?: synchronized(this) {
                logger ?: AnalyticsLogger().also { logger = it }
            }
    }

    private companion object {
        const val TAG = "AnalyticsLogger"
    }
}
