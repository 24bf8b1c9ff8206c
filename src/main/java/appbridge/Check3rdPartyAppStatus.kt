/*
 * Carries the app name that the JavaScript bridge sends in a Check3rdPartyAppStatus event handled
 * by the app info target.
 */
package appbridge

import com.google.gson.annotations.SerializedName
import jsbridge.JsTargetMethod
import bridge.BridgeEvent as TrackEvent

@TrackEvent(eventName = "Check3rdPartyAppStatus", method = JsTargetMethod.AppInfo)
data class Check3rdPartyAppStatus(
    @SerializedName("appName")
    val appName: String
)
