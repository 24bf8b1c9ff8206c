package com.torlanix.data.model.customui.screen.page.section

/**
 * Extra data of a section's action; [url] is the link a CustomUrl action opens.
 */
data class CustomUIActionMeta(
    val url: String?,
)
