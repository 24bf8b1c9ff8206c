/*
 * Lists the page event kinds and maps a type string back to one of them.
 */
package com.quasatra.app.morpheus.model

enum class PageEventType {
    REFETCH,
    ADD_COMPONENT,
    DELETE_COMPONENT,
    EDIT_CONFIG,
    DELETE_CONFIG,
    INSERT_CONFIG;

    companion object {
        /**
         * Matches names ignoring case, so "edit_config" gives EDIT_CONFIG; null or unknown text
         * returns null.
         */
        fun from(errorCode: String?): PageEventType? =
            values().find { value -> value.name.equals(errorCode, ignoreCase = true) }
    }
}
