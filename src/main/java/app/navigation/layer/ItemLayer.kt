package app.navigation.layer

import navitem.NavigationGridItem

/** A layer the content view model is asked to show. */
sealed class ItemLayer {
    /** The entries of the first layer's section at position [value]. */
    data class CustomItemLayer(val value: Int) : ItemLayer()
}

/** The entries shown for the section [id]. */
data class CustomItemContent(val id: Int, val items: List<NavigationGridItem>)
