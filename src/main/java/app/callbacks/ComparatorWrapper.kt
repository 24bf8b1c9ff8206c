/*
 * Adapts a SortComparator to Comparator<Any> by passing both arguments straight to it.
 */
package app.callbacks

import com.torlanix.SortComparator

class ComparatorWrapper(private val function: SortComparator) : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        return function.invoke(o1, o2)
    }
}
