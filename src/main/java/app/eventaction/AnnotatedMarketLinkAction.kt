/*
 * Wraps MarketLinkAction as a JsMethodHandler for the shopping cart activity. It reads the method
 * and event name from the BridgeEvent annotation on MarketLinkData and delegates parse, execute,
 * handle and executor binding to it.
 */
package app.eventaction

import com.torlanix.module.shoppingcart.v2.ShoppingCartV2Activity
import jsdata.MarketLinkData
import tech.cherri.tpdirect.exception.TPDEasyWalletException
import bridge.BridgeEvent as JsMethod
import ui.JsMethodHandler
import executor.BridgeExecutor as WebTaskDispatcher

class AnnotatedMarketLinkAction(context: ShoppingCartV2Activity) : JsMethodHandler<MarketLinkData> {
    /**
     * When MarketLinkData has no BridgeEvent annotation, null is passed in and method and
     * eventName both become null.
     */
    private val marketLinkAction: MarketLinkAction = MarketLinkAction(
            MarketLinkData::class.annotations.filterIsInstance(JsMethod::class.java).firstOrNull(),
            context)

    override val method get() = marketLinkAction.method

    override val eventName get() = marketLinkAction.eventName

    @Throws(TPDEasyWalletException::class)
    override fun execute(json: String?, taskId: String?): String? {
        return marketLinkAction.execute(json, taskId)
    }

    override fun parse(json: String): MarketLinkData {
        return marketLinkAction.parse(json)
    }

    override fun handle(data: MarketLinkData?, taskId: String?): String? {
        // The delegate's result is discarded, and this always returns null.
        marketLinkAction.handle(data, taskId)

        return null
    }

    override fun bindExecutor(executor: WebTaskDispatcher) {
        marketLinkAction.bindExecutor(executor)
    }
}
