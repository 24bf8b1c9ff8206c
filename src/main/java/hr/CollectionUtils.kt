package hr

/** List helpers. */
object CollectionUtils {
    /** A list of the non-null [items], in order. */
    @JvmStatic
    fun <T : Any> listOf(vararg items: T?): List<T> = items.filterNotNull()
}
