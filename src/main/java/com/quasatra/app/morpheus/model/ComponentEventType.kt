/*
 * Names of component event types, matching the type strings that ComponentEvent reports.
 */
package com.quasatra.app.morpheus.model

enum class ComponentEventType {
    RETRY,
    BIND_PROCESSOR,
    UNBIND_PROCESSOR,
    EDIT_CONFIG,
    DELETE_CONFIG,
    INSERT_CONFIG;

    companion object {
        /**
         * Ignores case, so "edit_config" gives EDIT_CONFIG; an unknown string gives null.
         */
        fun from(errorCode:String): ComponentEventType?{
            return entries.firstOrNull { it.name.equals(errorCode, ignoreCase = true) }
        }
    }
}
