package app.cart.limit

/** Gives a count (a limit) for items of type [T]. */
interface CountProvider<T> {
    val count: Int
}
