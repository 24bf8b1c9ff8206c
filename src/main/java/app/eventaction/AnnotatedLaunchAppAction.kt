/*
 * Wraps LaunchAppAction as a JsMethodHandler for the shopping cart activity. It takes the method
 * and event name from the BridgeEvent annotation on LaunchAppData and forwards parse, execute,
 * handle and executor binding to it.
 */
package app.eventaction

import com.torlanix.module.shoppingcart.v2.ShoppingCartV2Activity
import jsdata.LaunchAppData
import tech.cherri.tpdirect.exception.TPDEasyWalletException
import bridge.BridgeEvent as JsMethod
import ui.JsMethodHandler
import executor.BridgeExecutor as WebTaskDispatcher

class AnnotatedLaunchAppAction(context: ShoppingCartV2Activity) : JsMethodHandler<LaunchAppData> {
    /**
     * A missing annotation gives null, which leaves method and eventName null.
     */
    private val launchAction: LaunchAppAction = LaunchAppAction(LaunchAppData::class.annotations.filterIsInstance(JsMethod::class.java).firstOrNull(),
            context)

    override val method get() = launchAction.method

    override val eventName get() = launchAction.eventName

    @Throws(TPDEasyWalletException::class)
    override fun execute(json: String?, taskId: String?): String? {
        return launchAction.execute(json, taskId)
    }

    override fun parse(json: String): LaunchAppData {
        return launchAction.parse(json)
    }

    override fun handle(data: LaunchAppData?, taskId: String?): String? {
        // LaunchAppAction.handle already returns null, and its result is not passed on.
        launchAction.handle(data, taskId)

        return null
    }

    override fun bindExecutor(executor: WebTaskDispatcher) {
        launchAction.bindExecutor(executor)
    }
}
