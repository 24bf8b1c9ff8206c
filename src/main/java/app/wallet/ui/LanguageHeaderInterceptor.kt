package app.wallet.ui

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Network interceptor that adds the publishable key header to every request
 * and the lang query parameter when the URL has none.
 *
 * @param key Publishable key sent in the header.
 * @param lang Language sent as the lang query parameter.
 */
class LanguageHeaderInterceptor(private val key: String, private val lang: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url
        val urlBuilder = url.newBuilder()
        // The check ignores case, so "?Lang=en" stays and no second lang is added. "/cards"
        // becomes "/cards?lang=" plus the lang value.
        if (!url.queryParameterNames.any {
                it.equals("lang", ignoreCase=true)
            }) {
            urlBuilder.addQueryParameter("lang", lang)
        }
        val newUrl = urlBuilder.build()
        // addHeader appends the key, so any header already on the request under this name is kept
        // too.
        val builder = request.newBuilder().addHeader("N1-PUBLISHABLE-KEY", key).url(newUrl)
        return chain.proceed(builder.build())
    }
}
