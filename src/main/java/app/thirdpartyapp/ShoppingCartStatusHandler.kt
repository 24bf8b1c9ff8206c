/*
 * Exposes the shopping cart channel-status bridge method for one activity. Every call is forwarded
 * to a ShoppingCartAppStatusMethod built with that activity, and only parse narrows its return
 * type to the request type.
 */
package app.thirdpartyapp

import bridge.AppStatusMethod
import com.torlanix.module.shoppingcart.v2.ShoppingCartV2Activity
import executor.BridgeExecutor as AppStatusExecutor
import jsbridge.JsTargetMethod as MethodType
import request.ShoppingCartStatusRequest

class ShoppingCartStatusHandler(
    context: ShoppingCartV2Activity
) : AppStatusMethod {

    private val delegate = ShoppingCartAppStatusMethod(context)


    override fun parse(json: String): ShoppingCartStatusRequest? {
        return delegate.parse(json) as ShoppingCartStatusRequest?
    }

    /**
     * The cast throws for any non-null object that is not a ShoppingCartStatusRequest, before the
     * delegate runs.
     */
    override fun execute(o: Any?, eventName: String?): String {
        return delegate.execute(
            o as ShoppingCartStatusRequest?,
            eventName,
        )
    }

    override fun eventName(): String? = delegate.eventName()

    override fun setExecutor(executor: AppStatusExecutor) = delegate.setExecutor(executor)

    override val method: MethodType? get() = delegate.method
}
