/*
 * Maps a position to the mapper's result for the list element there.
 */
package navigation.multilayer.ui

class IndexedListMapper(private val mapper: (Any?) -> Any?, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = mapper(items[index])
}
