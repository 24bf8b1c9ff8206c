package request

import bridge.BridgeEvent
import jsbridge.JsTargetMethod

/** A page's question for the app's version (no data). */
@BridgeEvent(eventName = "GetAppVersion", method = JsTargetMethod.AppInfo)
class AppVersionRequest
