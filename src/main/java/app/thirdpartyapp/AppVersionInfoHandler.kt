/*
 * Answers a page's version request over the bridge with JSON holding the app version, the Android
 * SDK level and a user agent. The outer handler forwards every AppStatusMethod call to a private
 * inner method object. The inner object takes its event name and method from the annotation on
 * AppVersionRequest and builds the reply. The parsed request is not used to build it.
 */
package app.thirdpartyapp

import android.os.Build
import bridge.BridgeEvent as AppStatusAnnotation
import bridge.AppStatusMethod
import com.google.gson.Gson
import config.AppConfig
import executor.BridgeExecutor as AppStatusExecutor
import jsbridge.JsTargetMethod as MethodType
import request.AppVersionRequest
import util.JsonUtil

class AppVersionInfoHandler(
    browserUserAgent: String?
) : AppStatusMethod {

    private class AppVersionInfoMethod(
        private val browserUserAgent: String?
    ) : AppStatusMethod {

        // Event name and method are declared on the request type's annotation.
        private val annotation: AppStatusAnnotation? =
            AppVersionRequest::class.annotations.firstOrNull {
                it is AppStatusAnnotation
            } as? AppStatusAnnotation
        /**
         * Both stay null if AppVersionRequest carries no such annotation.
         */
        override val method: MethodType? get() = annotation?.method
        override fun eventName(): String? = annotation?.eventName
        override fun parse(json: String): Any? = Gson().fromJson(json, AppVersionRequest::class.java)
        override fun execute(o: Any?, eventName: String?): String {
            // The request and event name are ignored, and a null user agent is sent as an empty
            // string.
            return JsonUtil.toJson(
                AppVersionInfo(
                    appVer = AppConfig.getVersion(),
                    osVer = Build.VERSION.SDK_INT.toString(),
                    browserUserAgent = browserUserAgent.orEmpty()
                )
            )
        }

        /**
         * The executor is not kept because execute needs nothing from it.
         */
        override fun setExecutor(executor: AppStatusExecutor) {}
    }

    private val delegate = AppVersionInfoMethod(
        browserUserAgent = browserUserAgent
    )

    /**
     * The nullable cast lets a JSON null through, since Gson returns null for it.
     */
    override fun parse(json: String): AppVersionRequest? = delegate.parse(json) as AppVersionRequest?

    override fun execute(o: Any?, eventName: String?): String {
        return delegate.execute(
            o as AppVersionRequest?,
            eventName,
        )
    }

    override fun eventName(): String? = delegate.eventName()

    override fun setExecutor(executor: AppStatusExecutor) = delegate.setExecutor(executor)

    override val method: MethodType? get() = delegate.method
}
