package com.quasatra.app.morpheus.core.datastore

import data.DataEntry

/**
 * Where a data store event writes (path), what (value) and, for inserts, at which index.
 */
data class DataStoreValueType(
    val path: String,
    val value: DataEntry?,
    val index: Int?
)
