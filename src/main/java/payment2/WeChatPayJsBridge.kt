package payment2

import bridge.BridgeEvent
import bridge.JsBridge
import com.google.gson.Gson
import executor.BridgeExecutor
import kotlinx.coroutines.launch
import paydata.WeChatPayData
import jsbridge.JsTargetMethod as BridgeMethod
import app.shoppingcart.interop.LoadUrlAction6

/**
 * JS bridge handler that receives the WeChat pay data from the page.
 *
 * The event name and method come from the [BridgeEvent] annotation passed in. When data is received:
 * - Stores its return URL in [WeChatPayProcessor.result]
 * - If the data contains a pay URL, launches a coroutine to load it
 */
class WeChatPayJsBridge(
    annotation: BridgeEvent?,
    private val processor: WeChatPayProcessor,
    private val loadUrl: LoadUrlAction6
) : JsBridge {

    override fun bindExecutor(executor: BridgeExecutor) {}

    /**
     * A null annotation leaves the event name and method null.
     */
    private val internalEventName: String? = annotation?.eventName
    private val internalMethod: BridgeMethod? = annotation?.method

    override val eventName: String? get() = internalEventName

    override val method: BridgeMethod? get() = internalMethod

    override fun parse(json: String): Any? {
        // Every call creates a new Gson instance; malformed JSON makes fromJson throw rather than
        // return null.
        return Gson().fromJson(json, WeChatPayData::class.java)
    }

    override fun handle(eventData: Any?, data: String?): String? {
        // A null event clears result to empty, so a later back press asks for confirmation again.
        val payData = eventData as WeChatPayData?
        processor.result = payData?.returnUrl ?: ""
        // result is stored before the pay URL loads, so a back press during loading already sees
        // the new value.
        if (payData != null) {
            val url = payData.payUrl
            if (url != null) {
                // The load is posted to the main scope because this callback may run off the
                // WebView's thread.
                processor.scope.launch {
                    loadUrl(url)
                }
            }
        }
        // Always returns null, so no reply goes back to the page.
        return null
    }
}
