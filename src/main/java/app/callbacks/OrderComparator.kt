/*
 * Orders deep-link handlers by ascending priority, lower values first.
 */
package app.callbacks

internal class OrderComparator<T> : Comparator<DeepLinkHandler> {
    override fun compare(o1: DeepLinkHandler, o2: DeepLinkHandler): Int = compareValues(o1.priority, o2.priority)
}
