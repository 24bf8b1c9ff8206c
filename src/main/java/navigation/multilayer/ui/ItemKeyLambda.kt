package navigation.multilayer.ui

import navitem.NavigationListItem

// Uses the item's own key, falling back to its position
class ItemKeyLambda : (Int, NavigationListItem) -> String {
    override fun invoke(index: Int, item: NavigationListItem): String {
        // A null key falls back to the position, so index 3 gives the key "3".
        return item.key ?: index.toString()
    }

    companion object {
        val instance = ItemKeyLambda()
    }
}
