/*
 * Models scaffold lifecycle events. Each has a fixed type string that equals a ScaffoldEventType
 * name, and a payload map that is rebuilt on every read.
 */
package com.quasatra.app.morpheus.model

sealed class ScaffoldEvent : DCEvent() {
    /**
     * Init, EndInit and Ready are objects with empty payloads, so one shared instance serves every
     * send.
     */
    object Init : ScaffoldEvent() {
        override val type: String
            get() = "INIT"
        override val payload
            get() = emptyMap<String, Any>()
    }

    object EndInit : ScaffoldEvent() {
        override val type: String
            get() = "END_INIT"
        override val payload
            get() = emptyMap<String, Any>()
    }

    object Ready : ScaffoldEvent() {
        override val type: String
            get() = "READY"
        override val payload
            get() = emptyMap<String, Any>()
    }

    /**
     * The payload is empty, so id and dialogTags are reachable only through this instance's
     * properties, not through the map.
     */
    data class CreateBodyDialogs(
        val id: String?,
        val dialogTags: List<String>
    ) : ScaffoldEvent() {
        override val type: String
            get() = "CREATE_BODY_DIALOGS"
        override val payload
            get() = emptyMap<String, Any>()
    }

    data class CreateView(
        val id: String?,
        val contentId: String?
    ) : ScaffoldEvent() {
        override val type: String
            get() = "CREATE_VIEW"
        /**
         * Both values are nullable, so the map may hold null for id or contentId.
         */
        override val payload
            get() = mapOf(
                "id" to id,
                "contentId" to contentId
            )
    }

    /**
     * bodyId is likewise not put into the payload, which stays empty.
     */
    data class DestroyView(
        val bodyId: String?
    ) : ScaffoldEvent() {
        override val type: String
            get() = "DESTROY_VIEW"
        override val payload
            get() = emptyMap<String, Any>()
    }
}
