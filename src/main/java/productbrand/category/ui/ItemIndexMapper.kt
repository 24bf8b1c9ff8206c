/*
 * Turns an index into mapper applied to the item at that position in items.
 */
package productbrand.category.ui

internal class ItemIndexMapper(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return mapper(item)
    }
}
