/*
 * Looks up the content type of the NavigationListItem at a given position.
 */
package navigation.multilayer.ui

import navitem.NavigationListItem

class ItemIdMapper(private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = (items[index] as NavigationListItem).contentType
}
