/*
 * Click callback bound to one list item that forwards the item's target and tracking info to the
 * shared handler.
 */
package navigation.multilayer.ui

import navdata.NavigationTarget
import navdata.TrackingInfo
import navitem.NavigationListItem

class ItemAltClickAction(private val onClick: (NavigationTarget, TrackingInfo) -> Unit, private val item: NavigationListItem) : () -> Unit {
    override fun invoke() {
        onClick(item.target, item.trackingInfo)
    }
}
