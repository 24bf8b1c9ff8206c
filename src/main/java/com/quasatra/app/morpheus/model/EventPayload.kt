package com.quasatra.app.morpheus.model

/**
 * An event as it travels on the event bus: its type name and its payload map.
 */
data class EventPayload(
    val type: String,
    val payload: Map<String, Any?> = emptyMap()
)
