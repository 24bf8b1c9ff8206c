package app.items

/** A list that builds its entries on each call (the debug menu's entries). */
interface ItemSource {
    fun items(): List<*>
}
