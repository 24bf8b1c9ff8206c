package com.quasatra.app.morpheus.core.datastore

/**
 * The write operations the "dataStore" channel accepts, named as their event types.
 */
enum class DataStoreEvent {
    SET_DATA,
    EMPTY_DATA,
    DELETE_DATA,
    INSERT_ARRAY_DATA,
    PUSH_ARRAY_DATA;

    companion object {
        /** Case is ignored; an unknown type gives null. */
        fun from(type: String?): DataStoreEvent? =
            entries.firstOrNull { it.name.equals(type, ignoreCase = true) }
    }
}
