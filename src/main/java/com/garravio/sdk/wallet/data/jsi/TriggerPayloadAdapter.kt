/*
 * Builds a TriggerMessage from a web page's trigger JSON by reading the whole object as a map and
 * picking the payload's type from its action.
 */
package com.garravio.sdk.wallet.data.jsi

import com.garravio.sdk.wallet.TriggerAppCloseData
import com.garravio.sdk.wallet.TriggerMessage
import com.garravio.sdk.wallet.UpdateTokenPayload
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader

/** Reads a web page's trigger: its payload's type follows its action. */
class TriggerPayloadAdapter {
    @FromJson
    fun fromJson(reader: JsonReader): TriggerMessage {
        // A value that is not a JSON object, such as an array, becomes an empty map, so both the
        // action and the payload are null.
        val map = reader.readJsonValue() as? Map<*, *> ?: emptyMap<Any, Any>()
        val action = map["action"] as? String
        val payload = map["payload"] as? Map<*, *>
        val value: Any? = when (JsiAction.from(action)) {
            JsiAction.UpdateToken -> (payload?.get("token") as? String)?.let { UpdateTokenPayload(it) }
            JsiAction.CloseWallet -> (payload?.get("resultCode") as? String)?.let { TriggerAppCloseData(it) }
            else -> null
        }
        return TriggerMessage(action, value)
    }
}
