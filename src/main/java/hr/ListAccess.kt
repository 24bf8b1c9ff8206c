package hr

/** Bounds-safe list reads. */
object ListAccess {
    /** The element at [index], or null when [list] is null or too short. */
    @JvmStatic
    fun <T> getOrNull(index: Int, list: List<T>?): T? = list?.getOrNull(index)

    /** The [list]'s elements, none when it is null. */
    @JvmStatic
    fun <T> select(list: List<T>?): List<T> = list.orEmpty()
}
