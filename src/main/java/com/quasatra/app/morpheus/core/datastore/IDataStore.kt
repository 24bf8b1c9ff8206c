package com.quasatra.app.morpheus.core.datastore

import data.DataEntry

/**
 * Read access to the data store. Paths are dot-separated keys, e.g. "cart.items".
 */
interface ReadOnlyDataStore {
    fun getData(path: String): DataEntry?
}

/**
 * The data store with its write operations.
 */
interface IDataStore : ReadOnlyDataStore {
    fun setData(path: String, value: DataEntry)
    fun emptyData(path: String)
    fun deleteData(path: String)
    fun insertArrayData(path: String, value: DataEntry, index: Int)
    fun pushArrayData(path: String, value: DataEntry)
}
