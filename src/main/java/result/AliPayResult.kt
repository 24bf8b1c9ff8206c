package result

import bridge.BridgeEvent
import jsbridge.JsTargetMethod

/** The Alipay data a page sends: the page to return to and, optionally, one to load now. */
@BridgeEvent(eventName = "AliPay", method = JsTargetMethod.Payment)
data class AliPayResult(val ReturnUrl: String? = null, val RedirectUrl: String? = null) {
    fun returnUrl(): String? = ReturnUrl
    fun redirectUrl(): String? = RedirectUrl
}
