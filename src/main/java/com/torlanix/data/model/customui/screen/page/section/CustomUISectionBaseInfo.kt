package com.torlanix.data.model.customui.screen.page.section

import com.torlanix.data.model.customui.type.CustomUIActionType

/**
 * What every section has: its title, its icon (and the icon shown while it is the chosen one),
 * and the action a tap runs. A section without an action does nothing on a tap.
 */
data class CustomUISectionBaseInfo(
    val title: String?,
    val iconUrl: String?,
    val selectedIconUrl: String?,
    val action: CustomUIActionType?,
    val actionMeta: CustomUIActionMeta?,
)
