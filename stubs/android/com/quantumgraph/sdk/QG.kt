package com.quantumgraph.sdk

import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Stand-in for the QuantumGraph (AIQUA) SDK's recommendations, which no registry serves. Instead of
 * QuantumGraph's servers it asks the shop's stub server (the `torlanix.host` setting):
 * `GET /quantumgraph/recommendation/{scenarioId}?params=<JSON>`, and hands the answer (null on any
 * failure), its scenario id, the answer's `title` and `viewFrom` to the handler on a background thread.
 */
class QG private constructor() {

    fun getRecommendationWithScenarioId(scenarioId: String, params: JSONObject, handler: CompletionHandler) {
        Thread {
            val answer = runCatching {
                val host = System.getProperty("torlanix.host").orEmpty().trimEnd('/')
                val url = "$host/quantumgraph/recommendation/${URLEncoder.encode(scenarioId, "UTF-8")}?params=${URLEncoder.encode(params.toString(), "UTF-8")}"
                (URL(url).openConnection() as HttpURLConnection).inputStream.bufferedReader().use { JSONObject(it.readText()) }
            }.getOrNull()
            handler.onComplete(answer, scenarioId, answer?.optString("title").orEmpty(), answer?.optString("viewFrom").orEmpty())
        }.start()
    }

    /** QuantumGraph's web-page script bridge; the stand-in adds nothing to [webView]. */
    fun addJavaScriptInterface(webView: android.webkit.WebView) {}

    companion object {
        private val instance = QG()

        @JvmStatic
        fun getInstance(context: android.content.Context): QG = instance
    }
}

/** Stand-in for the SDK's answer handler. */
interface CompletionHandler {
    fun onComplete(response: JSONObject?, scenarioId: String, title: String, viewFrom: String)
}
