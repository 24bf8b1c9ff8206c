package hr

/** Lists of one. */
object w_2 {
    /** A list holding [item] (empty when it is null). */
    @JvmStatic
    fun <T : Any> h(item: T?): List<T> = listOfNotNull(item)
}
