/*
 * Defines every event a component can raise, each giving a fixed type string and a payload map
 * keyed by its field names. The type strings equal the names in ComponentEventType, so
 * ComponentEventType.from can map them back. The payload keys "path", "value" and "index" are the
 * ones toDataStoreEvent reads.
 */
package com.quasatra.app.morpheus.model

sealed class ComponentEvent : DCEvent() {
    /**
     * A singleton because it carries no data, so its payload is always empty.
     */
    object Retry : ComponentEvent() {
        override val type: String
            get() = "RETRY"
        override val payload: Map<String, Any?>
            get() = emptyMap()
    }

    data class BindProcessor(val componentId: String) : ComponentEvent() {
        override val type: String
            get() = "BIND_PROCESSOR"
        override val payload: Map<String, Any?>
            get() = mapOf("componentId" to componentId)
    }

    data class UnbindProcessor(val componentId: String) : ComponentEvent() {
        override val type: String
            get() = "UNBIND_PROCESSOR"
        override val payload: Map<String, Any?>
            get() = mapOf("componentId" to componentId)
    }

    data class EditConfig(
        val componentId: String,
        val path: String,
        val value: Any,
    ) : ComponentEvent() {
        override val type: String
            get() = "EDIT_CONFIG"
        override val payload: Map<String, Any?>
            get() = mapOf(
                "componentId" to componentId,
                "path" to path,
                "value" to value
            )
    }

    /**
     * Has no "value" key, so toDataStoreEvent turns it into an event whose value is null.
     */
    data class DeleteConfig(
        val componentId: String,
        val path: String,
    ) : ComponentEvent() {
        override val type: String
            get() = "DELETE_CONFIG"
        override val payload: Map<String, Any?>
            get() = mapOf(
                "componentId" to componentId,
                "path" to path,
            )
    }

    /**
     * The index is an Int, which is the type toDataStoreEvent's cast accepts.
     */
    data class InsertConfig(
        val componentId: String,
        val path: String,
        val value: Any,
        val index: Int
    ) : ComponentEvent() {
        override val type: String
            get() = "INSERT_CONFIG"
        /**
         * Typed as non-null values because every field here is non-null.
         */
        override val payload: Map<String, Any>
            get() = mapOf(
                "componentId" to componentId,
                "path" to path,
                "value" to value,
                "index" to index
            )
    }

}
