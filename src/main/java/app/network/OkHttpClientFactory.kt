package app.network

import app.shopconfig.AppConfig
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/** Builds the OkHttp clients of the app's loaders for the shop of [AppConfig]. */
object OkHttpClientFactory {
    private const val TIMEOUT_SECONDS = 30L

    /**
     * A client with the given network interceptors (they see the bytes on the wire) and
     * application interceptors.
     */
    @JvmStatic
    fun create(
        config: AppConfig,
        networkInterceptors: List<Interceptor>,
        interceptors: List<Interceptor>
    ): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        networkInterceptors.forEach { builder.addNetworkInterceptor(it) }
        interceptors.forEach { builder.addInterceptor(it) }
        return builder.build()
    }
}
