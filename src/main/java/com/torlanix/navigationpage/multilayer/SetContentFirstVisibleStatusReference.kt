/*
 * Saves the given status as SidebarCache.contentVisibleStatus, replacing whatever was stored
 * before; the index is stored as is, with no range check.
 */
package com.torlanix.navigationpage.multilayer

import app.navigation.multilayer.ContentNavigationViewModel
import app.sidebar.FirstVisibleSidebarStatus
import app.sidebar.SidebarCache

internal class SetContentFirstVisibleStatusReference(
    private val receiver: ContentNavigationViewModel,
) : Function1<FirstVisibleSidebarStatus, Unit>
{
    override fun invoke(status: FirstVisibleSidebarStatus) {
        SidebarCache.contentVisibleStatus = status
    }
}
