/*
 * Lists the scaffold event kinds and maps an event string back to one of them.
 */
package com.quasatra.app.morpheus.model

enum class ScaffoldEventType {
    INIT,
    END_INIT,
    READY,
    CREATE_BODY_DIALOGS,
    CREATE_VIEW,
    DESTROY_VIEW;

    companion object {
        /**
         * Case-insensitive name match: "ready" gives READY; null or unknown text yields null.
         */
        fun from(event: String?): ScaffoldEventType? =
            values().find { value -> value.name.equals(event, ignoreCase = true) }
    }
}
