package monitor

import app.callbacks.AppContextHolder
import app.shopconfig.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The call site of [ApiThresholdMonitor]. Each API call of the app's client is
 * timed from its start to its answer with the shop's page-load threshold and interval (the
 * monitor's pageName is the call's path); off when the shop's load monitor is off.
 */
class ApiThresholdInterceptor : Interceptor {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val preferences = AppConfig.getPreferences()
        if (!preferences.pageLoadMonitorEnabled) return chain.proceed(request)
        var answer: ResponseBodyWithCode? = null
        val monitor = ApiThresholdMonitor(AppContextHolder.context, request.url.encodedPath, scope, request, { answer },
            preferences.pageLoadThresholdMillis, preferences.pageLoadIntervalMillis)
        monitor.start()
        try {
            val response = chain.proceed(request)
            answer = ResponseBodyWithCode(response.peekBody(MAX_BODY).string(), response.code)
            return response
        } finally {
            monitor.job?.cancel()
        }
    }

    private companion object {
        const val MAX_BODY = 64L * 1024
    }
}
