/*
 * Models the page edits that can be sent as events. Each subclass reports a fixed type string that
 * equals a PageEventType name, and a payload map built from its own fields. The map is rebuilt
 * every time payload is read.
 */
package com.quasatra.app.morpheus.model

sealed class PageEvent : DCEvent() {
    
    /**
     * value is typed Any, so the payload holds whatever object the caller passed, without
     * conversion.
     */
    data class EditConfig(
        val path: String,
        val value: Any
    ) : PageEvent() {
        override val type: String
            get() = "EDIT_CONFIG"
        override val payload
            get() = mapOf(
                "path" to path,
                "value" to value
            )
    }

    data class DeleteConfig(
        val path: String
    ) : PageEvent() {
        override val type: String
            get() = "DELETE_CONFIG"
        override val payload
            get() = mapOf(
                "path" to path
            )
    }

    /**
     * index goes into the payload as an Int next to path and value, and no range check is made
     * here.
     */
    data class InsertConfig(
        val path: String,
        val value: Any,
        val index: Int
    ) : PageEvent() {
        override val type: String
            get() = "INSERT_CONFIG"
        override val payload
            get() = mapOf(
                "path" to path,
                "value" to value,
                "index" to index
            )
    }

    data class AddComponent(
        val path: String,
        val value: Any
    ) : PageEvent() {
        override val type: String
            get() = "ADD_COMPONENT"
        override val payload
            get() = mapOf(
                "path" to path,
                "value" to value
            )
    }

    data class DeleteComponent(
        val path: String
    ) : PageEvent() {
        override val type: String
            get() = "DELETE_COMPONENT"
        override val payload
            get() = mapOf(
                "path" to path
            )
    }
    /**
     * This is an object because it carries no data. Its payload is an empty map, so a consumer
     * sees only the type.
     */
    object Refetch : PageEvent() {
        override val type: String
            get() = "REFETCH"
        override val payload
            get() = emptyMap<String, Any>()
    }
}
