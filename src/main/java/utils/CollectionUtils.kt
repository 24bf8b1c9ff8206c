package utils

/** List helpers. */
object CollectionUtils {
    /** The [items] as a list, in order. */
    @JvmStatic
    fun <T> listOf(items: Array<T>): List<T> = items.toList()
}
