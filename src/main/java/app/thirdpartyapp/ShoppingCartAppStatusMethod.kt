/*
 * Tells a page, as JSON, whether the pay app for a named channel can be opened. The request's
 * channel name is matched to a ChannelType constant, and that channel's config supplies a package
 * name and URL. IntentLauncher then checks those against the activity's context. The event name
 * and method come from the annotation on ShoppingCartStatusRequest.
 */
package app.thirdpartyapp

import android.content.Context
import bridge.BridgeEvent as AppStatusAnnotation
import bridge.AppStatusMethod
import app.channel.ChannelType
import com.google.gson.Gson
import com.torlanix.module.shoppingcart.v2.ShoppingCartV2Activity
import app.shopconfig.AppConfig
import executor.BridgeExecutor as AppStatusExecutor
import jsbridge.JsTargetMethod as MethodType
import request.ShoppingCartStatusRequest
import app.util.IntentLauncher
import util.JsonUtil

class ShoppingCartAppStatusMethod(
    activity: ShoppingCartV2Activity,
) : AppStatusMethod {

    private val context: Context = activity
    // Event name and method are declared on the request type's annotation.
    private val annotation: AppStatusAnnotation? =
        ShoppingCartStatusRequest::class.annotations.firstOrNull {
            it is AppStatusAnnotation
        } as? AppStatusAnnotation
    override val method: MethodType? get() = annotation?.method
    override fun eventName(): String? = annotation?.eventName
    override fun parse(json: String): Any? = Gson().fromJson(json, ShoppingCartStatusRequest::class.java)
    override fun execute(o: Any?, eventName: String?): String {
        val request = o as ShoppingCartStatusRequest?
        val isInstalled = ChannelType.values().firstOrNull {
            it.name == request?.channelType
        }?.let {
            AppConfig.getChannelInfo(it)?.let { info ->
                IntentLauncher.canOpen(context, info.packageName, info.url)
            }
        } ?: false
        return JsonUtil.toJson(ThirdPartyAppStatus(isInstalled))
    }

    override fun setExecutor(executor: AppStatusExecutor) {}
}
