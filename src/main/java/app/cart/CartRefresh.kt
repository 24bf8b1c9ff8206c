package app.cart

/**
 * The cart's reads marked to be done again (app.productcard.ViewClickListener): a
 * read marked dirty before another screen opens is done again when the cart shows once more.
 */
object CartRefresh {
    enum class Target { GetShoppingCart }

    private val dirty = HashSet<Target>()

    fun markDirty(target: Target) {
        synchronized(dirty) { dirty.add(target) }
    }

    /** Whether [target] was marked (the mark is cleared). */
    fun consume(target: Target): Boolean = synchronized(dirty) { dirty.remove(target) }
}
