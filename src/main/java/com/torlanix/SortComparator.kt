package com.torlanix

/** A sort order over two list entries (negative, zero or positive), as [app.callbacks.ComparatorWrapper] wraps it. */
fun interface SortComparator {
    fun invoke(a: Any, b: Any): Int
}
