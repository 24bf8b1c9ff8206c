/*
 * Turns a two-argument (index, item) function into a lookup by index over the given list.
 */
package navigation.multilayer.ui

class IndexedItemKeyMapper(
    private val content: (Int, Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return content(index, items[index])
    }
}
