/*
 * Maps an index to the result of itemAction applied to the list entry there; an out-of-range index
 * throws.
 */
package app.wallet.ui

final class IndexedItemInvoker(
    itemAction: GridItemContentType,
    private val items: List<Any?>
) : (Int) -> Any? {
    private val itemAction: (Any?) -> Any? = itemAction

    override fun invoke(i: Int): Any? {
        return itemAction.invoke(items[i])
    }
}
