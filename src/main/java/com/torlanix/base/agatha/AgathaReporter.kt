/*
 * Turns a load cost into a JSON body (page, cost, threshold, interval, interim flag and, for API
 * reports, the call's URL, method, code and body) and posts it with the caller's headers to the
 * configured domain plus a path chosen per report; one shared instance serves the app.
 */
package com.torlanix.base.agatha

import agathamodel.LoadCostDimension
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
 * Sends load-time reports to the monitoring endpoint of the app's backend. Sending is
 * asynchronous; a failed send is logged and dropped.
 */
class AgathaReporter private constructor(context: Context) {
    private val client = OkHttpClient()
    private val gson = Gson()

    fun reportPageLoadCost(pageName: String, dimension: LoadCostDimension, headers: Map<String, String>) {
        send("/agatha/v1/page-load", pageName, dimension, headers)
    }

    /** An API call's load time with the call itself (ApiThresholdMonitor). */
    fun reportApiLoadCost(pageName: String, dimension: LoadCostDimension, response: agathamodel.ResponseData, headers: Map<String, String>) {
        send("/agatha/v1/api-load", pageName, dimension, headers, mapOf("url" to response.url, "method" to response.method, "code" to response.code, "body" to response.body))
    }

    private fun send(path: String, pageName: String, dimension: LoadCostDimension, headers: Map<String, String>, extra: Map<String, Any?> = emptyMap()) {
        // The extra fields come after the base ones, so an extra key equal to a base key would
        // win; the API fields don't collide.
        val body = gson.toJson(
            mapOf(
                "page" to pageName,
                "costInMillis" to dimension.costInMillis,
                "thresholdMillis" to dimension.thresholdMillis,
                "intervalMillis" to dimension.intervalMillis,
                "isInterim" to dimension.isInterim
            ) + extra
        )
        val builder = Request.Builder()
            .url(AppConfig.domain() + path)
            .post(body.toRequestBody("application/json; charset=utf-8".toMediaType()))
        // header() replaces an earlier value of the same name, so each name is sent once.
        headers.forEach { (name, value) -> builder.header(name, value) }
        client.newCall(builder.build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.w(TAG, "Report for $pageName not sent: ${e.message}")
            }

            override fun onResponse(call: Call, response: Response) {
                // The body is never read, but the response must be closed to free its connection.
                response.close()
            }
        })
    }

    companion object {
        private const val TAG = "AgathaReporter"

        @Volatile
        private var reporter: AgathaReporter? = null

        @JvmStatic
        fun getInstance(context: Context): AgathaReporter =
            reporter ?: synchronized(this) {
                reporter ?: AgathaReporter(context).also { reporter = it }
            }
    }
}
