package app.wallet.ui

/** Looks up the item at the given index and yields `null` for it. */
internal class ItemIndexHandler(val items: List<*>) : (Int) -> Any? {
    /**
     * Indexing still throws for an out-of-range index, though the result is always null.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
