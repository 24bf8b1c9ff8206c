/*
 * Holds the currency rates that a page sends with setApp's CurrencyRate event, each with its code,
 * rate and optional update time.
 */
package jsdata

import bridge.BridgeEvent
import jsbridge.JsTargetMethod

/** The currency rates a page sends. */
@BridgeEvent(eventName = "CurrencyRate", method = JsTargetMethod.SetApp)
data class CurrencyRateData(val rates: List<Rate> = emptyList()) {
    data class Rate(val currencyCode: String, val rate: Double, val updateTime: String? = null)
}
