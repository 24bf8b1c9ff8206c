package com.quasatra.app.morpheus.model

/**
 * A typed kernel event; type and payload are what it carries on the bus as an [EventPayload].
 */
abstract class DCEvent {
    abstract val type: String
    abstract val payload: Map<String, Any?>
}
