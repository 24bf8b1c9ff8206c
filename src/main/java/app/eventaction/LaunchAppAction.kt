/*
 * Opens another installed app, chosen by channel name from a web bridge message. handle maps the
 * name to a ChannelType, looks up its package through AppConfig and starts that package's launch
 * intent from the activity.
 */
package app.eventaction

import android.content.Context
import app.channel.ChannelType
import com.torlanix.module.shoppingcart.v2.ShoppingCartV2Activity
import jsdata.LaunchAppData
import app.shopconfig.AppConfig
import bridge.BridgeEvent as JsMethod
import ui.JsMethodHandler
import executor.BridgeExecutor as WebTaskDispatcher

class LaunchAppAction(
        annotation: JsMethod?,
        activity: ShoppingCartV2Activity
) : JsMethodHandler<LaunchAppData> {
    override val method = annotation?.method
    override val eventName = annotation?.eventName

    private val context: Context = activity

    override fun parse(json: String): LaunchAppData {
        return com.google.android.exoplayer2.offline.JsBridgeJson.fromJson(json, "json", json, LaunchAppData::class.java)
    }

    override fun handle(data: LaunchAppData?, taskId: String?): String? {
        // Matches the enum constant name exactly, so null data or an unknown name gives null and
        // nothing is launched.
        val channelInfo = ChannelType.values().find { it.name == data?.channelName }
        channelInfo?.let {
            AppConfig.getChannelInfo(channelInfo)?.packageName?.let { packageName ->
                val intent = try {
                    // This is null when the package is not installed or has no launcher activity.
                    // An exception also becomes null, so the launch is skipped quietly.
                    context.packageManager?.getLaunchIntentForPackage(packageName)
                } catch (e: Exception) {
                    null
                }

                intent?.let {
                    context.startActivity(it)
                }
            }
        }

        return null
    }

    override fun bindExecutor(executor: WebTaskDispatcher) {
        // Nothing to bind for this action.
    }
}
