/*
 * Extension helpers that read typed values out of an event's payload map.
 */
package com.quasatra.app.morpheus.model

import com.quasatra.app.morpheus.core.datastore.DataStoreValueType
import data.DataEntry

fun EventPayload.getMap(key: String): Map<String, Any?>? {
    // Gives null if the key is missing or not a Map; the key and value types are not checked.
    return payload[key] as? Map<String, Any?>
}

fun EventPayload.toDataStoreEvent(): DataStoreEvent? {
    val path = payload["path"] as? String
    val value = payload["value"] as? DataEntry
    val index = payload["index"] as? Int

    // Only "path" is required; value and index become null when missing or of another type.
    return if (path != null) {
        DataStoreEvent(type, DataStoreValueType(path, value, index))
    } else {
        null
    }
}
