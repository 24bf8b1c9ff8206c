package hr

/** Lists of one. */
object SingletonLists {
    /** A list holding [item] (empty when it is null). */
    @JvmStatic
    fun <T : Any> of(item: T?): List<T> = listOfNotNull(item)
}
