/*
 * Maps an index to transform applied to items at that index. An index out of range throws.
 */
package app.wallet.ui

private class ListItemMapper2(
    private val items: List<Any?>,
    private val transform: (Any?) -> Any?
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = transform(items[index])
}
