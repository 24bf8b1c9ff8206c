package navigation.multilayer.ui

import navdata.NavigationTarget
import navdata.TrackingInfo
import navitem.NavigationGridItem

/** A tap on a row cell (levels 1 and 2) of the content grid. */
class Strings(private val onClick: (NavigationTarget, TrackingInfo) -> Unit, private val item: NavigationGridItem) : () -> Unit {
    override fun invoke() {
        onClick(item.target, item.trackingInfo)
    }
}

/** A tap on a deeper text cell of the content grid. */
class GridTextItemClickAction(private val onClick: (NavigationTarget, TrackingInfo) -> Unit, private val item: NavigationGridItem) : () -> Unit {
    override fun invoke() {
        onClick(item.target, item.trackingInfo)
    }
}
