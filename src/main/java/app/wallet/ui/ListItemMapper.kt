/*
 * Maps the item at a numeric index through the given function. Fractional indices are truncated by
 * toInt.
 */
package app.wallet.ui

internal class ListItemMapper(
    private val mapper: (Any) -> Any,
    private val items: List<Any>
) : Function1<Number, Any> {
    override fun invoke(index: Number): Any {
        val position = index.toInt()
        val item = items[position]
        return mapper(item)
    }
}
