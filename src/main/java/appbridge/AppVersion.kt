/*
 * Declares an empty JavaScript bridge event, named GetAppVersion, that is routed to the app info
 * target.
 */
package appbridge

import jsbridge.JsTargetMethod
import bridge.BridgeEvent as TrackEvent

@TrackEvent(eventName = "GetAppVersion", method = JsTargetMethod.AppInfo)
object AppVersion
