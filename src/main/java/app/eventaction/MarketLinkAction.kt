/*
 * Sends the user to an app store page for another app, picked by channel name from a web bridge
 * message. handle maps the name to a ChannelType, gets its package from AppConfig and starts a
 * view intent built from it.
 */
package app.eventaction

import android.content.Context
import android.content.Intent
import app.channel.ChannelType
import com.torlanix.module.shoppingcart.v2.ShoppingCartV2Activity
import jsdata.MarketLinkData
import launcher.IntentLauncher
import app.shopconfig.AppConfig
import bridge.BridgeEvent as JsMethod
import ui.JsMethodHandler
import executor.BridgeExecutor as WebTaskDispatcher

class MarketLinkAction(
        annotation: JsMethod?,
        activity: ShoppingCartV2Activity
) : JsMethodHandler<MarketLinkData> {
    override val method = annotation?.method
    override val eventName = annotation?.eventName

    private val context: Context = activity

    override fun parse(json: String): MarketLinkData {
        return com.google.android.exoplayer2.offline.JsBridgeJson.fromJson(json, "json", json, MarketLinkData::class.java)
    }

    override fun handle(data: MarketLinkData?, taskId: String?): String? {
        // The match on the enum constant name is exact and case-sensitive, so null data or no
        // match means no intent is started.
        val channelInfo = ChannelType.values().find { it.name == data?.channelName }
        channelInfo?.let {
            AppConfig.getChannelInfo(channelInfo)?.let {
                IntentLauncher.viewIntent("market://details?id=${it.packageName}",
                        Intent.FLAG_ACTIVITY_NEW_TASK,
                        Intent.ACTION_VIEW)
                        .start(context, null)
            }
        }

        return null
    }

    override fun bindExecutor(executor: WebTaskDispatcher) {
        // Nothing to bind for this action.
    }
}
