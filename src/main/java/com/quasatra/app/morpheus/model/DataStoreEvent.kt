package com.quasatra.app.morpheus.model

import com.quasatra.app.morpheus.core.datastore.DataStoreValueType

/**
 * A data store event read from the "dataStore" channel: its type name and what it writes.
 */
data class DataStoreEvent(
    val type: String,
    val data: DataStoreValueType
)
