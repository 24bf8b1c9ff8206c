package com.quasatra.app.morpheus.core.datastore

import data.DataEntry
import kotlinx.coroutines.CoroutineScope

/**
 * In-memory tree of maps keyed by dot-separated paths; writes create missing parent maps. The
 * scope is the owner's, kept for the store's lifetime.
 */
class DataStore(private val scope: CoroutineScope) : IDataStore {
    private val root = mutableMapOf<String, Any?>()

    private fun keys(path: String) = path.split('.').filter { it.isNotEmpty() }

    @Suppress("UNCHECKED_CAST")
    private fun parentOf(path: String, create: Boolean): MutableMap<String, Any?>? {
        var node: MutableMap<String, Any?> = root
        for (key in keys(path).dropLast(1)) {
            val next = node[key]
            node = when {
                next is MutableMap<*, *> -> next as MutableMap<String, Any?>
                create -> mutableMapOf<String, Any?>().also { node[key] = it }
                else -> return null
            }
        }
        return node
    }

    @Synchronized
    override fun getData(path: String): DataEntry? {
        val last = keys(path).lastOrNull() ?: return root
        return parentOf(path, false)?.get(last)
    }

    @Synchronized
    override fun setData(path: String, value: DataEntry) {
        val last = keys(path).lastOrNull() ?: return
        parentOf(path, true)!![last] = value
    }

    /** Replaces the value with an empty one of its kind: list, map or string. */
    @Synchronized
    override fun emptyData(path: String) {
        val last = keys(path).lastOrNull() ?: return root.clear()
        val parent = parentOf(path, false) ?: return
        parent[last] = when (parent[last]) {
            is List<*> -> mutableListOf<Any?>()
            is String -> ""
            else -> mutableMapOf<String, Any?>()
        }
    }

    @Synchronized
    override fun deleteData(path: String) {
        val last = keys(path).lastOrNull() ?: return
        parentOf(path, false)?.remove(last)
    }

    /** Inserts into the list at path (created if missing); an index past the end appends. */
    @Synchronized
    override fun insertArrayData(path: String, value: DataEntry, index: Int) {
        val list = listAt(path)
        list.add(index.coerceIn(0, list.size), value)
    }

    @Synchronized
    override fun pushArrayData(path: String, value: DataEntry) {
        listAt(path).add(value)
    }

    private fun listAt(path: String): MutableList<Any?> {
        val last = keys(path).lastOrNull() ?: throw IllegalArgumentException("empty data store path")
        val parent = parentOf(path, true)!!
        val list = (parent[last] as? List<*>)?.toMutableList() ?: mutableListOf()
        parent[last] = list
        return list
    }
}
