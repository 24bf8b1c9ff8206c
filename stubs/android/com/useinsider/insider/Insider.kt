package com.useinsider.insider

import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Stand-in for the Insider SDK's smart recommendations (com.useinsider:insider), which no registry
 * serves. Instead of Insider's servers it asks the shop's stub server (the `torlanix.host` setting):
 * `GET /insider/recommendation/{id}?locale&currency` (and `&productId` for a product's
 * recommendation), and hands the JSON answer (null on any failure) to the callback on a background
 * thread.
 */
class Insider private constructor() {

    fun getSmartRecommendation(recommendationId: Int, locale: String, currency: String, callback: RecommendationEngine.SmartRecommendation) {
        ask("insider/recommendation/$recommendationId?locale=${enc(locale)}&currency=${enc(currency)}", callback)
    }

    fun getSmartRecommendationWithProduct(product: InsiderProduct, recommendationId: Int, locale: String, callback: RecommendationEngine.SmartRecommendation) {
        ask("insider/recommendation/$recommendationId?locale=${enc(locale)}&productId=${enc(product.productId)}", callback)
    }

    private fun enc(value: String) = URLEncoder.encode(value, "UTF-8")

    private fun ask(path: String, callback: RecommendationEngine.SmartRecommendation) {
        Thread {
            val answer = runCatching {
                val host = System.getProperty("torlanix.host").orEmpty().trimEnd('/')
                val connection = URL("$host/$path").openConnection() as HttpURLConnection
                connection.inputStream.bufferedReader().use { JSONObject(it.readText()) }
            }.getOrNull()
            callback.loadRecommendationData(answer)
        }.start()
    }

    companion object {
        /** The SDK's single instance (the SDK's `Insider.Instance`). */
        @JvmField
        val Instance = Insider()
    }
}

/** Stand-in for the SDK's product description: only its id is sent. */
class InsiderProduct(val productId: String, val name: String = "")

/** Stand-in for the SDK's recommendation callbacks. */
class RecommendationEngine {
    interface SmartRecommendation {
        /** The recommendation answer, or null when there is none. */
        fun loadRecommendationData(recommendation: JSONObject?)
    }
}
