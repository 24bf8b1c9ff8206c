/*
 * Saves the given status as SidebarCache.firstVisibleStatus, replacing whatever was stored before;
 * the index is stored as is, with no range check.
 */
package com.torlanix.navigationpage.multilayer

import app.navigation.multilayer.MultiLayerNavigationViewModel
import app.sidebar.FirstVisibleSidebarStatus
import app.sidebar.SidebarCache

internal class SetFirstLayerFirstVisibleStatusReference(
    private val receiver: MultiLayerNavigationViewModel,
) : Function1<FirstVisibleSidebarStatus, Unit>
{
    override fun invoke(status: FirstVisibleSidebarStatus) {
        SidebarCache.firstVisibleStatus = status
    }
}
